package cosmetics;

/**
 * Where a title box or its text sits along one axis; the constants are in wire order (index 0, 1, 2).
 */
public enum AnchorSide {
    START, CENTER, END
}
