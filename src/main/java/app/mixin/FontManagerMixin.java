/*
 * Swaps the font's class_5225 width helper for one that measures animated styles. It also exposes
 * the private glyph-drawing and font-set lookup methods through FontAccessor. For an AnimatedStyle
 * with frames that is animated, the advance is taken from the frame active at ClientState's
 * current time. The frame's code point and merged style are used in place of the original ones. A
 * glyph override on the style is measured in place of any font lookup.
 */
package app.mixin;

import cosmetics.AnimationFrame;
import cosmetics.AnimatedStyle;
import cosmetics.ClientState;
import cosmetics.FontAccessor;

import java.util.function.Function;

import net.minecraft.class_1159;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_377;
import net.minecraft.class_382;
import net.minecraft.class_4588;
import net.minecraft.class_5225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_327.class)
public abstract class FontManagerMixin implements FontAccessor {

	@Mutable
	@Shadow
	@Final
	private class_5225 field_24238;

	@Inject(method = "<init>(Ljava/util/function/Function;)V", at = @At("RETURN"))
	private void initFontManager(Function<?, ?> function, CallbackInfo callbackInfo) {
		// Runs at constructor return, so the helper built by the original constructor is replaced
		// and every later width query goes through getAnimatedAdvance.
		this.field_24238 = new class_5225(this::getAnimatedAdvance);
	}

	@Override
	@Unique
	public void drawGlyph(class_382 glyph, boolean bold, boolean italic, float boldOffset, float x, float y, class_1159 matrix,
			class_4588 consumer, float red, float green, float blue, float alpha, int light) {
		// Forwards to the shadowed private draw method so code outside the class can draw a single
		// glyph.
		this.method_1710(glyph, bold, italic, boldOffset, x, y, matrix, consumer, red, green, blue, alpha, light);
	}

	@Override
	@Unique
	public class_377 getFontSet(final class_2960 resourceLocation) {
		return this.method_27526(resourceLocation);
	}

	@Shadow
	protected abstract class_377 method_27526(class_2960 resourceLocation);

	@Shadow
	protected abstract void method_1710(class_382 glyph, boolean bold, boolean italic, float boldOffset, float x, float y,
			class_1159 matrix, class_4588 consumer, float red, float green, float blue, float alpha, int light);

	// Picks the frame active at the current time and measures its glyph instead of the original one.
	private float getAnimatedAdvance(int codePoint, class_2583 style) {
		// The cast needs every class_2583 to implement AnimatedStyle, or it throws
		// ClassCastException.
		AnimatedStyle originalStyle = (AnimatedStyle) style;
		if (originalStyle.getFrames() != null && originalStyle.isAnimated()) {
			long millis = ClientState.INSTANCE.getTimeMillis();
			long millisPerCycle = originalStyle.getCycleDuration();
			// Example: cycle 1000 ms, time 2350 gives 350 ms into the cycle; with frames of 200
			// and 300 ms, 350 < 500 selects the second frame.
			long millisIntoCycle = millis % millisPerCycle;
			long cumulativeTime = 0;
			for (AnimationFrame frame : originalStyle.getFrames()) {
				if (millisIntoCycle < cumulativeTime + frame.getDuration()) {
					codePoint = frame.getCodePoint();
					// A frame with code point 0 takes no width.
					if (codePoint == 0) {
						return 0;
					}
					// The frame's style is merged over the current one via method_27702.
					style = frame.getStyle().method_27702(style);
					break;
				}
				// If the frames add up to less than the cycle and none matches, the original code
				// point and style remain.
				cumulativeTime += frame.getDuration();
			}
		}
		if (originalStyle.getGlyphOverride() != null) {
			// An override glyph wins over the font lookup but is still measured with the possibly
			// frame-merged style.
			return originalStyle.getGlyphOverride().method_16798(style.method_10984());
		} else {
			// Otherwise the font set for the style's method_27708 is fetched and its glyph for the
			// code point measured.
			return this.method_27526(style.method_27708()).method_2011(codePoint).method_16798(style.method_10984());
		}
	}
}
