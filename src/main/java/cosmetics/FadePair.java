package cosmetics;

/**
 * A title's size on one axis: a screen fraction, or -1 to fit the text; the flag is read by nothing.
 */
public record FadePair(boolean flag, float value) {
}
