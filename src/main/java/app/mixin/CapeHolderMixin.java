package app.mixin;

import cosmetics.Cape;
import cosmetics.CapeHolder;
import cosmetics.ElytraState;

import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Keeps a player's cape and elytra state on the player.
 */
@Mixin(class_742.class)
public abstract class CapeHolderMixin implements CapeHolder {
    private @Unique Cape cape;
    private @Unique ElytraState elytraState;

    @Override
    public @Unique Cape getCape() {
        return cape;
    }

    @Override
    public @Unique void setCape(Cape cape) {
        this.cape = cape;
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
