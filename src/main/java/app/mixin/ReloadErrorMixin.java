/*
 * Redirects the async preparation call inside a reload so the supplied work runs inside
 * handleReloadFailure, on the same executor. Crash-report exceptions that fail the match, and
 * every other exception type, propagate unchanged, so the returned future fails exactly as before.
 * The marker, message, title, type and icon strings are rebuilt at runtime by longsToBytes and
 * then truncated to a fixed length. The dialog is shown only when settings do not suppress fatal
 * dialogs.
 */
package app.mixin;

import cosmetics.ClientState;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import net.minecraft.class_1054;
import net.minecraft.class_128;
import net.minecraft.class_148;
import net.minecraft.class_4080;

import org.lwjgl.util.tinyfd.TinyFileDialogs;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Wraps the preparation step of a reload. When it fails with a matching error, the crash report is logged, a
 * message box is shown and the game exits.
 */
@Mixin(class_4080.class)
public abstract class ReloadErrorMixin<T> {

	@Redirect(
			method = "reload(Lnet/minecraft/server/packs/resources/PreparableReloadListener$PreparationBarrier;Lnet/minecraft/server/packs/resources/ResourceManager;Lnet/minecraft/util/profiling/ProfilerFiller;Lnet/minecraft/util/profiling/ProfilerFiller;Ljava/util/concurrent/Executor;Ljava/util/concurrent/Executor;)Ljava/util/concurrent/CompletableFuture;",
			at = @At(
					value = "INVOKE",
					target = "Ljava/util/concurrent/CompletableFuture;supplyAsync(Ljava/util/function/Supplier;Ljava/util/concurrent/Executor;)Ljava/util/concurrent/CompletableFuture;"
			)
	)
	private <U> CompletableFuture<U> supplyWithErrorHandling(Supplier<U> supplier, Executor executor) {
		// Only the supplier is wrapped; the original executor is kept, so scheduling is unchanged.
		return CompletableFuture.supplyAsync(() -> handleReloadFailure(supplier), executor);
	}

	private static <U> U handleReloadFailure(Supplier<U> supplier) {
		try {
			return supplier.get();
		} catch (class_148 exception) {
			class_128 report = exception.method_631();
			Throwable cause = report.method_564();
			// All four conditions must hold: a cause of type class_1054, a non-null message, a
			// message containing the marker, and dialogs not suppressed. Otherwise the report
			// exception is rethrown.
			if (cause instanceof class_1054 && cause.getMessage() != null && cause.getMessage().contains(errorMarker()) && !ClientState.settings.suppressFatalDialogs()) {
				ClientState.LOGGER.error(errorMarker(), cause);
				ClientState.LOGGER.error(report.method_568());
				String message = dialogMessage();
				TinyFileDialogs.tinyfd_messageBox(dialogTitle(), message, dialogType(), dialogIcon(), false);
				System.exit(-1);
				// System.exit does not return, but the compiler still needs a value here.
				return null;
			} else {
				throw exception;
			}
		}
	}

	@Unique
	private static byte[] longsToBytes(long[] longs, long xor) {
		// Each long gives eight bytes, so the output length is eight times the array length.
		byte[] bytes = new byte[longs.length * Long.BYTES];
		for (int i = 0; i < longs.length; i++) {
			for (int j = 0; j < Long.BYTES; j++) {
				long aLong = longs[i] ^ xor;
				// Each long is XORed with the key and then split lowest byte first; a value of
				// 0x0102 after XOR yields 02, 01 and then six zero bytes.
				bytes[i * Long.BYTES + j] = (byte) (aLong >> (j * 8) & 0xFF);
			}
		}
		return bytes;
	}

	@Unique
	private static String errorMarker() {
		// Two longs give 16 bytes, which are truncated to 13 because the last long is only partly
		// used.
		byte[] bytes = Arrays.copyOf(longsToBytes(new long[]{6712773292038675564L, 2956871155173462614L}, 2956871343767859769L), 13);
		return new String(bytes, 0, 13);
	}

	@Unique
	private static String dialogMessage() {
		byte[] bytes = Arrays.copyOf(longsToBytes(new long[]{1575322778364150733L, 1534829009245470876L, 1508330642975781016L,
				8555814033707462829L, 8844171204316764365L, 5457738062862360525L, 1502138673041908428L,
				8411823442882818470L, 9132449963459682253L, -5755859289051098931L, -6844318712301097870L,
				5025435382117863023L, 1500168348204932045L, 1503828142860431528L, 5745970639922294944L,
				1508330441128112445L, 1503828142859972781L, 1503265184316289190L, 8195702342111359142L,
				5025449677786128844L, 8988272098674352077L, 8411826739785465905L, 8195700141337484237L,
				-4292962270186409923L}, -4292921059178799075L), 190);
		// Twenty-four longs give 192 bytes, of which 190 are kept. This one is decoded as UTF-8,
		// while the other strings use the platform default charset.
		return new String(bytes, 0, 190, StandardCharsets.UTF_8);
	}

	@Unique
	private static String dialogTitle() {
		byte[] bytes = Arrays.copyOf(longsToBytes(new long[]{-6279827145051970372L, -3921070211580659559L}, -3920949656548469012L), 14);
		return new String(bytes, 0, 14);
	}

	@Unique
	private static String dialogType() {
		// A single long gives eight bytes, of which only two are kept for the dialog type
		// argument.
		byte[] bytes = Arrays.copyOf(longsToBytes(new long[]{-3284555306004540970L}, -3284555306004514119L), 2);
		return new String(bytes, 0, 2);
	}

	@Unique
	private static String dialogIcon() {
		// A single long gives eight bytes, of which five are kept for the icon argument.
		byte[] bytes = Arrays.copyOf(longsToBytes(new long[]{-888923126757001922L}, -888922911648872613L), 5);
		return new String(bytes, 0, 5);
	}

}
