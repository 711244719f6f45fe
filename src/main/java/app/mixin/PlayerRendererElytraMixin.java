/*
 * Changes the player renderer in two places. After construction, it replaces stock layers of two
 * types with four custom layers. After the body rotations are set, it applies an extra pose taken
 * from the player's ElytraState. That pose pivots about a point 0.7 units above the translated
 * origin. It moves up, rotates about Z, then Y, then X, and moves back down, so the rotation turns
 * around that point rather than the model origin.
 */
package app.mixin;

import cosmetics.ArrowLayer;
import cosmetics.CapeHolder;
import cosmetics.CapeLayer;
import cosmetics.CapeLayer2;
import cosmetics.ElytraState;
import cosmetics.HeldItemLayer;

import net.minecraft.class_1007;
import net.minecraft.class_1160;
import net.minecraft.class_4587;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_898;
import net.minecraft.class_922;
import net.minecraft.class_972;
import net.minecraft.class_979;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerRendererElytraMixin extends class_922<class_742, class_591<class_742>> {

	public PlayerRendererElytraMixin(class_898 entityRenderDispatcher, class_591<class_742> entityModel, float shadowStrength) {
		super(entityRenderDispatcher, entityModel, shadowStrength);
		throw new AbstractMethodError();
	}

	@Inject(method = "<init>(Lnet/minecraft/client/renderer/entity/EntityRenderDispatcher;Z)V", at = @At("RETURN"))
	private void injectElytraLayer(class_898 dispatcher, boolean slim, CallbackInfo cbi) {
		// Runs once the constructor has added the game's layers, the ElytraLayer among them. Every
		// layer of type class_972 or class_979 is removed before the custom layers are added, so
		// none of them stays in the list.
		this.field_4738.removeIf(r -> r instanceof class_972);
		this.field_4738.removeIf(r -> r instanceof class_979);
		// The four custom layers are appended in this order, each given this renderer as its
		// parent.
		this.method_4046(new ArrowLayer(this));
		this.method_4046(new CapeLayer<>(this));
		this.method_4046(new HeldItemLayer<>(this));
		this.method_4046(new CapeLayer2<>(this));
	}

	/**
	 * Injected at the tail so this transform is applied on top of the game's own rotations for the
	 * same frame.
	 */
	@Inject(method = "setupRotations(Lnet/minecraft/client/player/AbstractClientPlayer;Lcom/mojang/blaze3d/vertex/PoseStack;FFF)V", at = @At("TAIL"))
	private void applyElytraTransform(class_742 entity, class_4587 poseStack, float ageInTicks, float bodyYaw, float partialTicks, CallbackInfo ci) {
		ElytraState elytraState = ((CapeHolder) entity).getElytraState();
		// A player with no elytra state gets no extra transform.
		if (elytraState != null) {
			class_1160 translation = elytraState.getTranslation();
			class_1160 rotation = elytraState.getRotation();
			// The Y offset of 0.7 is undone after the rotations, so with zero rotation the net
			// move is just the translation vector.
			poseStack.method_22904(translation.method_4943(), translation.method_4945() + 0.7f , translation.method_4947());
			poseStack.method_22907(class_1160.field_20707.method_23626(rotation.method_4947()));
			poseStack.method_22907(class_1160.field_20705.method_23626(rotation.method_4945()));
			poseStack.method_22907(class_1160.field_20703.method_23626(rotation.method_4943()));
			poseStack.method_22904(0, -0.7f, 0);
		}
	}

}
