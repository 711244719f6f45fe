/*
 * Redirects the font draw call inside the widget's drawString so the text is first split on a
 * one-character delimiter. Each piece is translated through class_1074.method_4662 and the pieces
 * are joined again. The result is drawn moved left by however much wider it became. A piece that
 * fully matches a decoded pattern is translated alone, with delimiters around it. Runs of other
 * pieces are joined back with the delimiter and translated as one. The delimiter and the pattern
 * come from XOR-unmasking constants.
 */
package app.mixin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jellysquid.mods.sodium.client.gui.widgets.AbstractWidget;

import net.minecraft.class_1074;
import net.minecraft.class_327;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbstractWidget.class)
public class DrawStringRedirectMixin {

	@Shadow
	@Final
	protected class_327 font;

	// Translates the parts of the string and keeps its right edge where the original text ended.
	@Redirect(method = "drawString", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/Font;draw(Lcom/mojang/blaze3d/vertex/PoseStack;Ljava/lang/String;FFI)I"))
	public int drawTranslatedString(class_327 font, class_4587 poseStack, String string, float x, float y, int color) {

		int originalWidth = this.font.method_1727(string);
		// Empty strings and strings ending in '%' are drawn unchanged; their shift works out to
		// zero.
		if (!string.isEmpty() && string.charAt(string.length() - 1) != '%') {
			// String.split reads the delimiter as a regular expression and drops trailing empty
			// pieces.
			String[] split = string.split(getDelimiter());
			StringBuilder builder = new StringBuilder();
			List<String> partsToTranslate = new ArrayList<>();
			for (String part : split) {
				if (isSeparatePart(part)) {
					if (builder.length() > 0) {
						String beforePart = builder.toString();
						partsToTranslate.add(beforePart.substring(0, beforePart.length() - 1));
						builder = new StringBuilder();
						// A run came before this piece, so it gets a delimiter on both sides; with
						// the delimiter written as d, pieces a, b, m, c where only m matches
						// become "adb", "dmd", "c".
						partsToTranslate.add(getDelimiter() + part + getDelimiter());
					} else {
						// At the start of the text, or right after another matched piece, only a
						// trailing delimiter is added.
						partsToTranslate.add(part + getDelimiter());
					}
				} else {
					builder.append(part).append(getDelimiter());
				}
			}
			// Flushes the last run of unmatched pieces, again without its final delimiter.
			if (builder.length() > 0) {
				String beforePart = builder.toString();
				partsToTranslate.add(beforePart.substring(0, beforePart.length() - 1));
			}
			StringBuilder translated = new StringBuilder();
			for (String part : partsToTranslate) {
				// Pieces are translated one by one and concatenated in their original order.
				translated.append(class_1074.method_4662(part));
			}
			string = translated.toString();
		}

		int newWidth = this.font.method_1727(string);
		// Example: original 50 px, translated 62 px. The shift is 12, so the text starts 12 px
		// further left and still ends at x + 50.
		int shift = newWidth - originalWidth;
		this.font.method_1729(poseStack, string, x - shift, y, color);
		// Callers always get 1, not the drawn width.
		return 1;
	}

	@Unique
	private boolean isSeparatePart(String s) {
		// matches needs the whole piece to fit the pattern, not just a substring; null never
		// matches.
		return s != null && s.matches(getPartPattern());
	}

	@Unique
	private static byte[] xorLongsToBytes(long[] arr, long key) {
		byte[] result = new byte[arr.length * Long.BYTES];
		for (int i = 0; i < arr.length; i++) {
			for (int b = 0; b < Long.BYTES; b++) {
				result[i * Long.BYTES + b] = (byte) ((arr[i] ^ key) >> (8 * b) & 0xFF);
			}
		}
		return result;
	}

	@Unique
	private static String getDelimiter() {
		// One long unmasks to eight bytes; only the first is the delimiter.
		long[] src = { -6107089852868464323L };
		long key = -6107089852868464355L;
		byte[] dec = xorLongsToBytes(src, key);
		return new String(
				Arrays.copyOf(dec, 1), 0, 1);
	}

	@Unique
	private static String getPartPattern() {
		// Two longs give 16 bytes; the first 13 are the pattern.
		long[] src = { 4634546457511131219L, 7930029045902320418L };
		long key = 7930028989649962878L;
		byte[] dec = xorLongsToBytes(src, key);
		return new String(
				Arrays.copyOf(dec, 13), 0, 13);
	}
}
