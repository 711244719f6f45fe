/*
 * Lets body pitch and roll from BodyState tilt part of the player model around the center of
 * field_3391's first cuboid. Rendering draws six parts inside a push/pop of that rotation and six
 * more afterward. setupAnim registers the model with ModelRegistry at its start; at its end it
 * applies any elytra state for class_742 entities and then makes six method_17138 calls between
 * part pairs. The BodyState of field_3391 is enabled when the model is constructed.
 * applyBodyRotationPush and applyBodyRotationPop must be called as a pair, since both test the
 * same pitch condition.
 */
package app.mixin;

import cosmetics.BodyRotation;
import cosmetics.BodyState;
import cosmetics.CapeHolder;
import cosmetics.CubeCenter;
import cosmetics.CubeStore;
import cosmetics.ElytraState;
import cosmetics.ModelRegistry;

import net.minecraft.class_1160;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_591.class)
public abstract class PlayerModelMixin<T extends class_1309> extends class_572<T> implements BodyRotation {

    @Shadow @Final public class_630 field_3484;
    @Shadow @Final public class_630 field_3486;
    @Shadow @Final public class_630 field_3482;
    @Shadow @Final public class_630 field_3479;
    @Shadow @Final public class_630 field_3483;

    /**
     * Mixin does not merge this constructor into the target, so it never runs; the body exists
     * only to satisfy the compiler.
     */
    public PlayerModelMixin(float f) { super(f); throw new AbstractMethodError(); }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void initAnimationState(float f, boolean bl, CallbackInfo ci) {
        // Runs at the end of every constructor, so each new model's body state starts enabled.
        BodyState.of(this.field_3391).setEnabled(true);
    }

    @Override
    public void method_2828(@NotNull class_4587 poseStack, @NotNull class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // When field_3448 is set, the superclass draws the parts and no body rotation is applied.
        if (this.field_3448) {
            super.method_2828(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
            return;
        }
        // Parts drawn between push and pop follow the body rotation.
        this.applyBodyRotationPush(poseStack);
        // This group (field_3398, field_3394, field_3401, field_3390, field_3484, field_3486) is
        // drawn under the body rotation.
        for (class_630 part : new class_630[]{this.field_3398, this.field_3394, this.field_3401, this.field_3390, this.field_3484, this.field_3486}) {
            part.method_22699(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
        }
        this.applyBodyRotationPop(poseStack);
        // These six are drawn after the pop, so the body rotation never affects them.
        for (class_630 part : new class_630[]{this.field_3391, this.field_3483, this.field_3392, this.field_3397, this.field_3482, this.field_3479}) {
            part.method_22699(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
        }
    }

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("HEAD"))
    private void beforeSetupAnim(T entity, float f, float g, float h, float i, float j, CallbackInfo ci) {
        // Registers the model before vanilla setupAnim runs, on every call.
        ModelRegistry.register((class_591<?>) (Object) this);
    }

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void afterSetupAnim(T entity, float f, float g, float h, float i, float j, CallbackInfo ci) {
        // The cast to CapeHolder assumes every class_742 entity implements it. A null elytra state
        // leaves the pose as vanilla set it.
        if (entity instanceof class_742) {
            ElytraState elytraState = ((CapeHolder) entity).getElytraState();
            if (elytraState != null) {
                elytraState.apply((class_591<?>) (Object) this);
            }
        }
        // These calls run after the elytra step, so whatever method_17138 takes from field_3398
        // and the other arguments already includes the elytra changes.
        this.field_3394.method_17138(this.field_3398);
        this.field_3482.method_17138(this.field_3397);
        this.field_3479.method_17138(this.field_3392);
        this.field_3484.method_17138(this.field_3390);
        this.field_3486.method_17138(this.field_3401);
        this.field_3483.method_17138(this.field_3391);
    }

    @Override
    @Unique
    public void applyBodyRotationPush(class_4587 poseStack) {
        BodyState bodyState = BodyState.of(this.field_3391);
        // A pitch of exactly 0 skips the rotation even when roll is nonzero, and in that case
        // nothing is pushed.
        if (bodyState.getBodyPitch() != 0.0F) {
            CubeCenter center = (CubeCenter) CubeStore.of(this.field_3391).getCuboids().get(0);
            poseStack.method_22903();
            // Coordinates are scaled by 1/16. For example, center (0, 12, 0) translates by (0,
            // 0.75, 0), rotates, then translates back by (0, -0.75, 0), so the parts turn about
            // that point.
            poseStack.method_22904(center.centerX() / 16.0F, center.centerY() / 16.0F, center.centerZ() / 16.0F);
            if (bodyState.getBodyRoll() != 0.0F) {
                // Roll about field_20705 is multiplied in before pitch about field_20703. Swapping
                // the two calls changes the combined rotation.
                poseStack.method_22907(class_1160.field_20705.method_23626(bodyState.getBodyRoll()));
            }
            poseStack.method_22907(class_1160.field_20703.method_23626(bodyState.getBodyPitch()));
            poseStack.method_22904(-center.centerX() / 16.0F, -center.centerY() / 16.0F, -center.centerZ() / 16.0F);
        }
    }

    @Override
    @Unique
    public void applyBodyRotationPop(class_4587 poseStack) {
        BodyState bodyState = BodyState.of(this.field_3391);
        // Pops only when push actually pushed, which holds only if pitch did not change between
        // the two calls.
        if (bodyState.getBodyPitch() != 0.0F) {
            poseStack.method_22909();
        }
    }

    /**
     * Casts to class_630 and forwards the result to super.method_22696; any other argument type
     * throws ClassCastException.
     */
    public void accept(Object o) {
        super.method_22696((class_630) o);
    }
}
