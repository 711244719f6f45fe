package cosmetics;

import net.minecraft.class_2960;

/**
 * A player's cape: its texture and kind. CapeLayer draws the texture flat and asks CapeTextures for the parallax
 * render type by the same texture as its id.
 */
public record Cape(class_2960 getTexture, CapeType getType) {
    public class_2960 getTextureId() {
        return getTexture;
    }
}
