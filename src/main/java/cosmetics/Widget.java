package cosmetics;

/**
 * A box on the screen: position, width (method_25368) and height (method_25364).
 */
public interface Widget {
    int getX();

    int getY();

    int method_25368();

    int method_25364();
}
