/*
 * A button that reads its enabled state from CosmeticsActions.isSecondButtonActive on every
 * render, so it can switch between enabled and disabled without the screen being rebuilt.
 */
package cosmetics;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class TooltipButton extends class_4185 {
    private final CosmeticsScreen screen;

    public static int guard;

    public TooltipButton(CosmeticsScreen screen, int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress);
        this.screen = screen;
    }

    @Override
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float partialTicks) {
        // Set before the superclass renders, so this frame is drawn with the current value.
        field_22763 = CosmeticsActions.isSecondButtonActive();
        super.method_25359(matrices, mouseX, mouseY, partialTicks);
    }
}
