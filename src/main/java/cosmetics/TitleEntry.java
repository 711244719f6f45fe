package cosmetics;

import net.minecraft.class_2561;

/**
 * A server title. The arguments come in payload order: the three ints in a row after the alignments are
 * the fade-in, stay and fade-out times (the usual title order); of the two other ints, the one beside the
 * alignments is the margin they use, so the one after the id is the background colour. The float is the
 * text scale, the two sides the horizontal and vertical alignment, the two ColorPoints the x and y
 * positions and the two FadePairs the width and height (value -1: fit the text).
 */
public class TitleEntry {
    public float elapsed;
    private final int id;
    private final int backgroundColor;
    private final class_2561 text;
    private final float scale;
    private final int margin;
    private final AnchorSide horizontalAlign;
    private final AnchorSide verticalAlign;
    private final int fadeInTime;
    private final int stayTime;
    private final int fadeOutTime;
    private final ColorPoint xOption;
    private final ColorPoint yOption;
    private final FadePair widthOption;
    private final FadePair heightOption;

    public TitleEntry(int id, int backgroundColor, class_2561 text, float scale, int margin, AnchorSide horizontalAlign,
            AnchorSide verticalAlign, int fadeInTime, int stayTime, int fadeOutTime, ColorPoint xOption,
            ColorPoint yOption, FadePair widthOption, FadePair heightOption) {
        this.id = id;
        this.backgroundColor = backgroundColor;
        this.text = text;
        this.scale = scale;
        this.margin = margin;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        this.fadeInTime = fadeInTime;
        this.stayTime = stayTime;
        this.fadeOutTime = fadeOutTime;
        this.xOption = xOption;
        this.yOption = yOption;
        this.widthOption = widthOption;
        this.heightOption = heightOption;
    }

    public int getId() {
        return id;
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public class_2561 text() {
        return text;
    }

    public float scale() {
        return scale;
    }

    public int margin() {
        return margin;
    }

    public AnchorSide horizontalAlign() {
        return horizontalAlign;
    }

    public AnchorSide verticalAlign() {
        return verticalAlign;
    }

    public int fadeInTime() {
        return fadeInTime;
    }

    public int stayTime() {
        return stayTime;
    }

    public int fadeOutTime() {
        return fadeOutTime;
    }

    public ColorPoint xOption() {
        return xOption;
    }

    public ColorPoint yOption() {
        return yOption;
    }

    public FadePair widthOption() {
        return widthOption;
    }

    public FadePair heightOption() {
        return heightOption;
    }
}
