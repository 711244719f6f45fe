package app.mixin;

import cosmetics.ModPaths;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.coderbot.iris.Iris;
import net.coderbot.iris.shaderpack.discovery.ShaderpackDirectoryManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds the Iris shaderpacks found in an additional shaderpack directory to the enumerated list.
 * <p>
 * The added names are sorted ignoring formatting codes and appended to the list Iris returns.
 * <p>
 * Only applies when the additional shaderpack directory is set; otherwise, does not affect Iris operation.
 */
@Mixin(value = ShaderpackDirectoryManager.class, remap = false)
public final class ShaderpackListMixin {

	/**
	 * Mixin binds this to the target's own formatting stripper, so the throwing body never runs.
	 */
	@Shadow
	private static String removeFormatting(String s) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Runs at every return of enumerate. With no extra directory set, the Iris result passes
	 * through unchanged.
	 */
	@Inject(method = "enumerate", at = @At("RETURN"), cancellable = true)
	private void injectEnumerate(CallbackInfoReturnable<Collection<String>> cbi) throws IOException {
		if (ModPaths.shaderpacksDir != null) {
			// The list Iris returned is mutated in place, so it must accept addAll. Extra names go
			// after Iris's own, and duplicates are not removed.
			Collection<String> value = cbi.getReturnValue();
			value.addAll(listShaderpacks());
			cbi.setReturnValue(value);
			cbi.cancel();
		}
	}

	@Unique
	private Collection<String> listShaderpacks() throws IOException {
		// Case-insensitive order comes first, and natural order breaks ties, so "Pack" and "pack"
		// still sort in a fixed order.
		Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder());
		Comparator<String> sorter = (left, right) -> compareNamesIgnoringFormatting(comparator, left, right);
		// Try-with-resources closes the directory stream. An I/O failure propagates out of
		// enumerate.
		try (Stream<Path> entries = Files.list(ModPaths.shaderpacksDir.toPath())) {
			return entries.filter(Iris::isValidShaderpack)
				.map(ShaderpackListMixin::toFileName)
				.sorted(sorter)
				.collect(Collectors.toList());
		}
	}

	private static String toFileName(Path path) {
		return path.getFileName().toString();
	}

	private static int compareNamesIgnoringFormatting(Comparator<String> comparator, String name0, String name1) {
		return comparator.compare(removeFormatting(name0), removeFormatting(name1));
	}
}
