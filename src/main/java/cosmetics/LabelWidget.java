package cosmetics;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_4587;

/**
 * A widget drawing one text, placed in its box by a horizontal and a vertical alignment.
 */
public class LabelWidget extends class_339 {
    private final Alignment horizontal;
    private final Alignment vertical;

    public LabelWidget(int x, int y, int width, int height, Alignment horizontal, Alignment vertical, class_2561 text) {
        super(x, y, width, height, text);
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float partialTicks) {
        class_327 font = class_310.method_1551().field_1772;
        font.method_30883(matrices, method_25369(), field_22760 + horizontal.offset(field_22758 - font.method_27525(method_25369())),
                field_22761 + vertical.offset(field_22759 - 9), 0xFFFFFF);
    }

    public enum Alignment {
        START, CENTER, END;

        /**
         * Where the text starts, given the space its box leaves around it.
         */
        int offset(int space) {
            return switch (this) {
                case START -> 0;
                case CENTER -> space / 2;
                case END -> space;
            };
        }
    }
}
