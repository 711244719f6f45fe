package cosmetics;

import net.minecraft.class_1159;
import net.minecraft.class_2960;
import net.minecraft.class_377;
import net.minecraft.class_382;
import net.minecraft.class_4588;

/**
 * Two of the font's own methods (FontManagerMixin implements it on class_327): drawing one glyph and the
 * font set of a font id.
 */
public interface FontAccessor {
    void drawGlyph(class_382 glyph, boolean bold, boolean italic, float boldOffset, float x, float y, class_1159 matrix,
            class_4588 consumer, float red, float green, float blue, float alpha, int light);

    class_377 getFontSet(class_2960 id);
}
