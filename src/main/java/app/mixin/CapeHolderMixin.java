/*
 * Adds a cape field and an elytra-state field to each player object, reached through CapeHolder.
 * While a cape is set, the cape-texture query is answered at its head with the cape's texture and
 * the game's own lookup is skipped. With no cape, the game's lookup runs as before.
 */
package app.mixin;

import cosmetics.Cape;
import cosmetics.CapeHolder;
import cosmetics.ElytraState;

import net.minecraft.class_2960;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps a player's cape and elytra state on the player; while a cape is set, the player's cape texture is the cape's.
 */
@Mixin(class_742.class)
public abstract class CapeHolderMixin implements CapeHolder {
    /**
     * Stays null until setCape is called; setting it back to null restores the game's cape
     * texture.
     */
    private @Unique Cape cape;
    /**
     * It is only stored and returned here; nothing in this class reads it.
     */
    private @Unique ElytraState elytraState;

    @Override
    public @Unique Cape getCape() {
        return cape;
    }

    @Override
    public @Unique void setCape(Cape cape) {
        this.cape = cape;
    }

    /**
     * Because of cancellable = true, setReturnValue ends the call at its head.
     */
    @Inject(method = "getCloakTextureLocation()Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void capeTexture(CallbackInfoReturnable<class_2960> callback) {
        if (cape != null) {
            callback.setReturnValue(cape.getTexture());
        }
    }

    @Override
    public @Unique ElytraState getElytraState() {
        return elytraState;
    }

    @Override
    public @Unique void setElytraState(ElytraState state) {
        elytraState = state;
    }
}
