/*
 * Calls ClientState.INSTANCE.tick() at the start of each runTick, before the client's own work for
 * that tick.
 */
package app.mixin;

import cosmetics.ClientState;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftTickMixin {
	@Inject(method = "runTick(Z)V", at = @At("HEAD"))
	private void onRunTick(boolean renderLevel, CallbackInfo ci) {
		ClientState.INSTANCE.tick();
	}
}
