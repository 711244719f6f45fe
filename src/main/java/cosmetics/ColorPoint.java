package cosmetics;

/**
 * A title's position on one axis: a screen fraction and the side of the box placed there.
 */
public record ColorPoint(AnchorSide anchor, float value) {
}
