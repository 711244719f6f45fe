/*
 * On the client side, cuts class_1439's readAdditionalSaveData short right after its
 * setPlayerCreated call. The level's method_8608 tells which side the code is on. The server runs
 * the whole method as before.
 */
package app.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1439.class)
public final class IronGolemSaveDataMixin extends class_1308 {
	/**
	 * Only satisfies the class_1308 superclass constructor; Mixin never calls it.
	 */
	private IronGolemSaveDataMixin(class_1299<? extends class_1308> entityType, class_1937 level) {
		super(entityType, level);
	}

	@Inject(method = "readAdditionalSaveData", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/IronGolem;setPlayerCreated(Z)V", shift = At.Shift.AFTER), cancellable = true)
	private void skipClientSaveRead(class_2487 tag, CallbackInfo info) {
		// field_6002 is the entity's level; when method_8608 is true, cancelling skips everything
		// after setPlayerCreated.
		if (this.field_6002.method_8608()) {
			info.cancel();
		}
	}
}
