/*
 * Adds two buttons to the class_429 screen once its init returns. The first is a 20x20 textured
 * button that opens the blur library's config screen. The second is a 200-wide button labelled by
 * the translation key options.cosmetics that opens CosmeticsScreen. Before its own image and
 * label, the textured button paints a background stitched from two halves of a wider strip. Both
 * new screens receive this screen as their first argument.
 */
package app.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.tterrag.blur.config.BlurConfig;

import cosmetics.CosmeticsScreen;

import java.util.Arrays;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_429.class)
public final class PauseScreenButtonMixin extends class_437 {
    /**
     * Built once when the class loads, from two decoded strings: the namespace keeps 11 of 16
     * decoded bytes and the path keeps 35 of 40.
     */
    @Unique
    private static final class_2960 buttonTexture = new class_2960(textureNamespace(), texturePath());

    /**
     * Exists only to satisfy the class_437 constructor so the class can extend it; it forwards the
     * title and does nothing else.
     */
    @SuppressWarnings("unused")
    private PauseScreenButtonMixin(final class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("RETURN"))
    private void onInit(CallbackInfo info) {
        // Placed 158 px right of the horizontal centre and 12 px above one sixth of the height;
        // the remaining numbers go straight to class_344 along with a 32x64 texture size.
        this.method_25411(new class_344(field_22789 / 2 + 158, field_22790 / 6 - 12, 20, 20, 0, 0, 20, buttonTexture, 32, 64, this::openBlurConfig) {
            @Override
            public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
                class_310.method_1551().method_1531().method_22813(field_22757);
                // offset picks one of the stacked 20-pixel rows starting at v = 46; for example,
                // offset 1 reads from v = 66.
                int offset = method_25356(method_25367());
                RenderSystem.enableDepthTest();
                // The background is drawn in two halves so a narrow button still shows both ends
                // of a 200-wide strip: at width 20 the left half copies u 0 to 10 and the right
                // half u 190 to 200.
                method_25302(matrices, this.field_22760, this.field_22761, 0, 46 + offset * 20, this.field_22758 / 2, this.field_22759);
                method_25302(matrices, this.field_22760 + this.field_22758 / 2, this.field_22761, 200 - this.field_22758 / 2, 46 + offset * 20, this.field_22758 / 2, this.field_22759);
                RenderSystem.disableDepthTest();
                // Order matters here: background first, then super paints the button's own image
                // over it, then method_25353 draws on top.
                super.method_25359(matrices, mouseX, mouseY, delta);
                super.method_25353(matrices, getMinecraft(PauseScreenButtonMixin.this), mouseX, mouseY);
            }
        });
        // Centred by subtracting half its 200-px width; pressing it passes field_22787.field_1690
        // to CosmeticsScreen.
        this.method_25411(new class_4185(field_22789 / 2 - 100, field_22790 / 6 + 138, 200, 20, new class_2588("options.cosmetics"),
                b -> this.field_22787.method_1507(new CosmeticsScreen(this, this.field_22787.field_1690))));
    }

    private void openBlurConfig(final class_4185 btn) {
        this.field_22787.method_1507(new BlurConfig().getScreen(this));
    }

    /**
     * Gives the anonymous button the outer screen's field_22787 for its method_25353 call.
     */
    private static class_310 getMinecraft(PauseScreenButtonMixin screen) {
        return screen.field_22787;
    }

    // Unpacks XOR-masked longs into their little-endian bytes.
    @Unique
    private static byte[] decode(long[] words, long mask) {
        byte[] bytes = new byte[words.length * 8];
        for (int i = 0; i < words.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) ((words[i] ^ mask) >> j * 8 & 0xffL);
            }
        }
        return bytes;
    }

    @Unique
    private static String textureNamespace() {
        byte[] bytes = Arrays.copyOf(decode(new long[]{149882537727169549L, 8537727816396248076L}, 8537727816394308960L), 11);
        return new String(bytes, 0, 11);
    }

    @Unique
    private static String texturePath() {
        byte[] bytes = Arrays.copyOf(decode(new long[]{1941904437936776568L, 1008551874883020579L, 864438022524299618L,
                5185924439542653523L, 7608398059107970684L}, 7608398059101323276L), 35);
        return new String(bytes, 0, 35);
    }
}
