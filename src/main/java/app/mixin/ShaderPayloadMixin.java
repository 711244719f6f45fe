/*
 * Handles server payloads on ChannelHolder.SHADER_CHANNEL. A leading true followed by a UTF string
 * adds that shader to field_3690.field_1773, cast to ShaderHost, together with a number that
 * decreases with each add. A leading false removes every shader added so far and resets that
 * number. Packets on this channel are consumed whether reading succeeds or fails. Other channels
 * reach the original handler untouched.
 */
package app.mixin;

import cosmetics.ChannelHolder;
import cosmetics.ShaderHost;

import io.netty.buffer.ByteBufInputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ShaderPayloadMixin {
	@Shadow
	private class_310 field_3690;

	// Decreases with every added shader and never goes below 11; reset when all shaders are removed.
	@Unique
	private int shaderCountdown = 30;

	@Unique
	private final List<class_2960> loadedShaders = new ArrayList<>();

	// Runs once the packet has been handed over to the client's thread, where the shaders are used.
	@Inject(method = "handleCustomPayload(Lnet/minecraft/network/protocol/game/ClientboundCustomPayloadPacket;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketListener;Lnet/minecraft/util/thread/BlockableEventLoop;)V", shift = At.Shift.AFTER), cancellable = true)
	private void onCustomPayload(class_2658 packet, CallbackInfo callbackInfo) {
		// Compared against the channel id; nonmatching packets skip all of this.
		class_2960 resourceLocation = packet.method_11456();
		if (ChannelHolder.SHADER_CHANNEL.equals(resourceLocation)) {
			class_2540 payload = packet.method_11458();
			try {
				DataInputStream dataInputStream = new DataInputStream(new ByteBufInputStream(payload));
				// A payload too short for the boolean or the string raises EOFException, which is
				// rethrown unchecked below.
				if (dataInputStream.readBoolean()) {
					String shaderId = dataInputStream.readUTF();
					class_2960 shaderLocation = new class_2960(shaderId);
					((ShaderHost) field_3690.field_1773).addShader(shaderLocation, Math.max(11, shaderCountdown--));
					// The add above passed 30, then 29, and so on; from the 21st add on, max keeps
					// the passed value at 11.
					loadedShaders.add(shaderLocation);
				} else {
					for (class_2960 shaderLocation : loadedShaders) {
						((ShaderHost) field_3690.field_1773).removeShader(shaderLocation);
					}
					// Clearing the list after the removals stops a later reset from removing the
					// same shaders again.
					loadedShaders.clear();
					shaderCountdown = 30;
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} finally {
				// Releasing in finally frees the buffer even when reading throws.
				payload.release();
				// Cancelling in finally keeps the original handler from ever seeing this channel's
				// packets.
				callbackInfo.cancel();
			}
		}
	}
}
