package app.mixin;

import cosmetics.ModPaths;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_3279;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3279.class)
public final class PackFileListMixin {

	/**
	 * Adds the packs of the additional pack directory to the listed pack files. A pack from the original directory
	 * replaces any pack of the same file name from the additional directory.
	 *
	 * @param file The directory being listed.
	 * @param filter The filter used to select children.
	 * @return The merged list of pack files.
	 */
	@Redirect(method = "loadPacks", at = @At(value = "INVOKE", target = "Ljava/io/File;listFiles(Ljava/io/FileFilter;)[Ljava/io/File;"))
	private File[] mergeListFiles(File file, FileFilter filter) {
		// A null listing of the original directory skips merging and is returned as is.
		File[] previousFiles = file.listFiles(filter);
		if (ModPaths.packsDir != null && previousFiles != null) {
			File[] currentFiles = ModPaths.packsDir.listFiles(filter);
			// If the extra directory cannot be listed, only the original packs are returned.
			if (currentFiles == null) {
				return previousFiles;
			}
			List<File> mergedFiles = new ArrayList<>(Arrays.asList(currentFiles));
			for (File previousFile : previousFiles) {
				// Extra-directory files with the same name are dropped first, so the original file
				// wins. Original files end up after the remaining extra ones, in their listing
				// order.
				mergedFiles.removeIf(currentFile -> isSameFileName(previousFile, currentFile));
				mergedFiles.add(previousFile);
			}
			return mergedFiles.toArray(new File[0]);
		}
		return previousFiles;
	}

	private static boolean isSameFileName(File file1, File file2) {
		return file2.getName().equals(file1.getName());
	}

}
