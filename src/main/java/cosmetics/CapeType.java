package cosmetics;

/**
 * The kind of a cape: a flat texture, a parallax background or the end portal's layers.
 */
public enum CapeType {
    TEXTURE, PARALLAX, END_PORTAL
}
