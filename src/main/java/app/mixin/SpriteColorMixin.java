/*
 * Adjusts sprite images as each class_1058 is constructed, before its atlas field is stored. Paths
 * ending in "_leaves" are left alone. Paths listed in tintedSprites have every non-opaque pixel
 * overwritten with one fixed colour. All other sprites keep their transparent pixels, but those
 * pixels get the average RGB of the sprite's visible pixels. Pixels are copied out of the image
 * through PixelBufferAccess, edited as an int array and written back.
 */
package app.mixin;

import cosmetics.PixelBufferAccess;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1011;
import net.minecraft.class_1058;
import net.minecraft.class_1059;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fills in the color of transparent pixels in sprite textures.
 */
@Mixin(class_1058.class)
public abstract class SpriteColorMixin {
    /**
     * Paths are compared by exact string match against the value checked in onSpriteInit.
     */
    @Unique
    private static final Set<String> tintedSprites = new HashSet<>(Arrays.asList(
            "block/grass_block_snow",
            "block/grass_path_side",
            "block/grass_path_top",
            "block/grass_block_side",
            "block/grass_block_top"
    ));

    /**
     * The hook fires at the PUTFIELD of atlas inside the constructor, with the constructor's own
     * image argument available.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/renderer/texture/TextureAtlas;Lnet/minecraft/client/renderer/texture/TextureAtlasSprite$Info;IIIIILcom/mojang/blaze3d/platform/NativeImage;)V", at = @At(value = "FIELD", target = "Lnet/minecraft/client/renderer/texture/TextureAtlasSprite;atlas:Lnet/minecraft/client/renderer/texture/TextureAtlas;", opcode = Opcodes.PUTFIELD))
    private void onSpriteInit(
            final class_1059 textureAtlas,
            final class_1058.class_4727 info,
            final int mipLevel,
            final int atlasWidth,
            final int atlasHeight,
            final int x,
            final int y,
            final class_1011 image,
            final CallbackInfo callbackInfo)
    {
        final var path = info.method_24121().method_12832();
        // Sprites whose path ends with "_leaves" are never processed, whatever the tinted set
        // holds.
        if (!path.endsWith("_leaves")) {
            processImage(image, tintedSprites.contains(path));
        }
    }

    @Unique
    private void processImage(final class_1011 image, final boolean removeTransparent) {
        // The cast goes through Object because class_1011 does not declare PixelBufferAccess at
        // compile time; the interface must be mixed in at runtime.
        final PixelBufferAccess access = (PixelBufferAccess) (Object) image;
        // One int per pixel, width times height, which assumes four bytes per pixel in the buffer.
        final int[] pixels = new int[image.method_4307() * image.method_4323()];
        access.asIntBuffer().get(pixels);
        fixTransparentPixels(pixels, removeTransparent);
        access.asIntBuffer().put(pixels);
    }

    @Unique
    private void fixTransparentPixels(final int[] pixels, final boolean removeTransparent) {
        if (pixels == null) {
            return;
        }

        // Tinted sprites: any pixel with alpha below 255, even nearly opaque, is replaced
        // outright.
        if (removeTransparent) {
            for (int i = 0; i < pixels.length; ++i) {
                final int unpacked = pixels[i];
                final int alpha = (unpacked >> 24) & 0xff;
                if (alpha < 255) {
                    pixels[i] = -8355712; // specific gray pixel
                }
            }
        } else {
            // Sums are longs so that large sprites cannot overflow a running total of byte values.
            long totalRed = 0L;
            long totalGreen = 0L;
            long totalBlue = 0L;
            long opaquePixelCount = 0L;
            int alpha;
            int red;
            int green;
            int blue;
            for (final int pixel : pixels) {
                alpha = (pixel >> 24) & 0xff;
                // Only pixels with alpha of at least 16 count toward the average; fainter ones are
                // treated as empty.
                if (alpha >= 16) {
                    red = (pixel >> 16) & 0xff;
                    green = (pixel >> 8) & 0xff;
                    blue = pixel & 0xff;
                    totalRed += red;
                    totalGreen += green;
                    totalBlue += blue;
                    opaquePixelCount++;
                }
            }
            // With no pixel at alpha 16 or above, the array is left untouched.
            if (opaquePixelCount > 0L) {
                // Integer division truncates, for example reds of 200 and 101 give 301 / 2 = 150.
                final int avgRed = (int) (totalRed / opaquePixelCount);
                final int avgGreen = (int) (totalGreen / opaquePixelCount);
                final int avgBlue = (int) (totalBlue / opaquePixelCount);
                // No alpha bits are set, so replaced pixels stay fully transparent and only their
                // hidden colour changes.
                final int newPixel = (avgRed << 16) | (avgGreen << 8) | avgBlue;
                for (int i = 0; i < pixels.length; ++i) {
                    final int pixel = pixels[i];
                    alpha = (pixel >> 24) & 0xff;
                    // The threshold is inclusive, so a pixel with alpha exactly 16 both feeds the
                    // average and is replaced by it.
                    if (alpha <= 16) {
                        pixels[i] = newPixel;
                    }
                }
            }
        }
    }
}
