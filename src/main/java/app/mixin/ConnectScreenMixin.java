/*
 * Replaces the connect screen's method_2130 so that a background thread resolves the host, opens a
 * class_2535 connection and installs a class_635 handshake listener. A task submitted through
 * class_3521.field_15664 then asks that listener, as a TextSupplier, for text. If it gives text,
 * that text is wrapped by ClientState and sent. Otherwise a class_2889 and a class_2915 are sent
 * as usual. The thread reaches the screen's aborted flag, connection and parent screen through
 * static accessors. Each failure path checks the aborted flag first, logs the error, and shows a
 * class_419 screen on the client thread through execute.
 */
package app.mixin;

import cosmetics.ClientState;
import cosmetics.TextSupplier;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_140;
import net.minecraft.class_2535;
import net.minecraft.class_2539;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2889;
import net.minecraft.class_2915;
import net.minecraft.class_310;
import net.minecraft.class_3521;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_635;

import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_412.class)
public abstract class ConnectScreenMixin extends class_437 {
	/**
	 * Only satisfies the class_437 superclass constructor; Mixin merges the members into class_412
	 * and never calls this.
	 */
	protected ConnectScreenMixin(class_2561 component) {
		super(component);
	}

	/**
	 * Incremented once per connect attempt, so the first thread's name ends in 1, the second in 2,
	 * and so on.
	 */
	@Shadow
	@Final
	private static AtomicInteger field_2408;

	@Shadow
	@Final
	private static Logger field_2410;

	/**
	 * Written by the connect thread and read again inside the submitted task and on failure, so
	 * volatile keeps the latest connection visible across threads.
	 */
	@Shadow
	@Nullable
	private volatile class_2535 field_2411;

	/**
	 * Aborted flag; checked before resolving and at the top of both catch blocks, so a cancelled
	 * attempt neither connects nor shows an error.
	 */
	@Shadow
	private volatile boolean field_2409;

	/**
	 * Parent screen handed to the handshake listener and to each error screen.
	 */
	@Shadow
	@Final
	private class_437 field_2412;

	/**
	 * The whole target body is replaced, so this method alone decides how a connection attempt
	 * runs.
	 */
	@Overwrite
	private void method_2130(final String host, final int port) {
		field_2410.info(decodeLogFormat(), host, port);
		Thread thread = new Thread(decodeThreadName() + field_2408.incrementAndGet()) {
			@Override
			public void run() {
				// Declared outside the try so the generic catch can tell whether resolution had
				// finished: null means the failure came before or during getByName.
				InetAddress inetAddress = null;
				try {
					if (ConnectScreenMixin.isAborted(ConnectScreenMixin.this)) {
						return;
					}
					inetAddress = InetAddress.getByName(host);
					// The connection must be stored before the listener is built, since every
					// later getConnection call reads this field.
					ConnectScreenMixin.setConnection(ConnectScreenMixin.this, class_2535.method_10753(inetAddress, port,
							ConnectScreenMixin.getClient(ConnectScreenMixin.this).field_1690.method_1639()));
					// method_2131 is passed as the listener's callback, so status text from the
					// listener reaches this screen.
					class_635 handshakeListener = new class_635(ConnectScreenMixin.getConnection(ConnectScreenMixin.this),
							ConnectScreenMixin.getClient(ConnectScreenMixin.this),
							ConnectScreenMixin.getParentScreen(ConnectScreenMixin.this),
							ConnectScreenMixin.this::method_2131);
					// The listener is attached before the task is submitted, so responses to
					// whatever the task sends arrive at it.
					ConnectScreenMixin.getConnection(ConnectScreenMixin.this).method_10763(handshakeListener);
					class_3521.field_15664.submit(() -> {
						// The cast assumes class_635 implements TextSupplier at runtime; otherwise
						// it throws ClassCastException inside the task.
						class_2561 textComponent = ((TextSupplier) handshakeListener).getText();
						if (textComponent != null) {
							ConnectScreenMixin.getConnection(ConnectScreenMixin.this)
									.method_10747(ClientState.INSTANCE.wrapMessage(textComponent));
						} else {
							// With no text, the two opening packets go out in order, first one
							// built from host, port and class_2539.field_20593, then one built
							// from the client's method_1548().method_1677().
							ConnectScreenMixin.getConnection(ConnectScreenMixin.this)
									.method_10743(new class_2889(host, port, class_2539.field_20593));
							ConnectScreenMixin.getConnection(ConnectScreenMixin.this).method_10743(new class_2915(
									ConnectScreenMixin.getClient(ConnectScreenMixin.this).method_1548().method_1677()));
						}
					});
				} catch (UnknownHostException unknownHostException) {
					if (ConnectScreenMixin.isAborted(ConnectScreenMixin.this)) {
						return;
					}
					// A failed lookup shows a fixed decoded argument in the error screen rather
					// than the exception text.
					ConnectScreenMixin.getLogger().error(decodeErrorMessage(), unknownHostException);
					ConnectScreenMixin.getClient(ConnectScreenMixin.this)
							.execute(() -> ConnectScreenMixin.getClient(ConnectScreenMixin.this)
									.method_1507(new class_419(ConnectScreenMixin.getParentScreen(ConnectScreenMixin.this),
											class_5244.field_26625,
											new class_2588(decodeTranslationKey(), new Object[] { decodeArgument() }))));
				} catch (Exception exception) {
					if (ConnectScreenMixin.isAborted(ConnectScreenMixin.this)) {
						return;
					}
					ConnectScreenMixin.getLogger().error(decodeErrorMessage(), exception);
					// Once resolved, the text made of the address, the decoded separator and the
					// port is cut out of the exception text before display; replaceAll reads that
					// text as a regular expression.
					String message = inetAddress == null ? exception.toString()
							: exception.toString().replaceAll(inetAddress + decodeSeparator() + port, "");
					ConnectScreenMixin.getClient(ConnectScreenMixin.this)
							.execute(() -> ConnectScreenMixin.getClient(ConnectScreenMixin.this)
									.method_1507(new class_419(ConnectScreenMixin.getParentScreen(ConnectScreenMixin.this),
											class_5244.field_26625,
											new class_2588(decodeTranslationKey(), new Object[] { message }))));
				}
			}

			// Unmasks four longs into 32 bytes and keeps the first 26.
			private static String decodeErrorMessage() {
				long[] src = { -4551808489968787210L, -4570958726905221995L, -4431065548824527979L, -5407745428915962416L };
				long key = -5407745428915957835L;
				byte[] dec = xorLongsToBytes(src, key);
				return new String(Arrays.copyOf(dec, 26), 0, 26);
			}

			// One long gives eight bytes; only the first forms the separator.
			private static String decodeSeparator() {
				long[] src = { 8450319919116750229L };
				long key = 8450319919116750255L;
				byte[] dec = xorLongsToBytes(src, key);
				return new String(Arrays.copyOf(dec, 1), 0, 1);
			}

			// All 24 bytes of the three longs are kept; nothing is trimmed.
			private static String decodeTranslationKey() {
				long[] src = { -6376655204519506127L, -5725603540510633418L, -6016654146837871300L };
				long key = -4400017320264898987L;
				byte[] dec = xorLongsToBytes(src, key);
				return new String(dec);
			}

			// Two longs give 16 bytes; the first 12 form the argument.
			private static String decodeArgument() {
				long[] src = { -4958576505293322022L, -7259257655204722201L };
				long key = -7259257654876330353L;
				byte[] dec = xorLongsToBytes(src, key);
				return new String(Arrays.copyOf(dec, 12), 0, 12);
			}
		};
		// Exceptions escaping run, for example from the accessors, go to a class_140 built with
		// the screen's logger.
		thread.setUncaughtExceptionHandler(new class_140(field_2410));
		// start returns at once, so the calling thread is not held up by resolving or connecting.
		thread.start();
	}

	@Shadow
	public abstract void method_2131(class_2561 component);

	// Static accessors used by the connect thread.
	private static boolean isAborted(ConnectScreenMixin screen) {
		return screen.field_2409;
	}

	private static class_2535 setConnection(ConnectScreenMixin screen, class_2535 connection) {
		return screen.field_2411 = connection;
	}

	private static class_310 getClient(ConnectScreenMixin screen) {
		// field_22787 is inherited from class_437 and holds the client.
		return screen.field_22787;
	}

	private static class_2535 getConnection(ConnectScreenMixin screen) {
		return screen.field_2411;
	}

	private static class_437 getParentScreen(ConnectScreenMixin screen) {
		return screen.field_2412;
	}

	private static Logger getLogger() {
		return field_2410;
	}

	/**
	 * Unmasks each long with the key and spreads it into bytes, lowest byte first; eight bytes per
	 * long, so three longs give 24 bytes. The connect thread's strings are decoded here too.
	 */
	@Unique
	private static byte[] xorLongsToBytes(long[] arr, long key) {
		byte[] result = new byte[arr.length * Long.BYTES];
		for (int i = 0; i < arr.length; i++) {
			for (int b = 0; b < Long.BYTES; b++) {
				// Byte b of long i comes from bits 8b to 8b+7 after the XOR; for i = 1, b = 2 it
				// fills result[10] from bits 16 to 23.
				result[i * Long.BYTES + b] = (byte) ((arr[i] ^ key) >> (8 * b) & 0xFF);
			}
		}
		return result;
	}

	@Unique
	private static String decodeLogFormat() {
		// Three longs unmask to 24 bytes, of which the first 20 form the log format that takes
		// host and port.
		long[] src = { 4379243314681927115L, 2939005154026905062L, 6175088142115904164L };
		long key = 6175088142172863112L;
		byte[] dec = xorLongsToBytes(src, key);
		return new String(Arrays.copyOf(dec, 20), 0, 20);
	}

	@Unique
	private static String decodeThreadName() {
		// Three longs give 24 bytes; the first 18 form the prefix to which the thread counter is
		// appended.
		long[] src = { 2494038974603378695L, 1428658395651164987L, 7042760510311532148L };
		long key = 7042760510311540052L;
		byte[] dec = xorLongsToBytes(src, key);
		return new String(Arrays.copyOf(dec, 18), 0, 18);
	}
}
