package cosmetics;

import net.minecraft.class_2561;

/**
 * The login listener's text; when set, the connect routine sends only its wrapped message.
 */
public interface TextSupplier {
    class_2561 getText();

    void setText(class_2561 text);
}
