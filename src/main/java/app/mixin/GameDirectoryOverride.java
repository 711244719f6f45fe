/*
 * If a JVM system property is set, its value replaces a File local stored in class_318's _grab
 * method. The property's name is XOR-unmasked from constants. Without the property, the stored
 * value passes through unchanged.
 */
package app.mixin;

import java.io.File;
import java.util.Arrays;

import net.minecraft.class_318;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_318.class)
public final class GameDirectoryOverride {
	// Replaces the stored directory when the system property is set.
	@ModifyVariable(method = "_grab", at = @At("STORE"), ordinal = 1)
	private static File overrideDirectory(File file) {
		String property = System.getProperty(getOverridePropertyName());
		if (property != null) {
			// The chosen path is printed to standard output before use.
			System.out.println(property);
			return new File(property);
		} else {
			return file;
		}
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
	private static String getOverridePropertyName() {
		// Three longs unmask to 24 bytes; the first 17 are the property name.
		long[] src = { 933157877709198619L, 136300063155012103L, 7241876437312255514L };
		long key = 7241876437312255592L;
		byte[] dec = xorLongsToBytes(src, key);
		return new String(Arrays.copyOf(dec, 17), 0, 17);
	}
}
