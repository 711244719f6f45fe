/*
 * Attaches a CapeOptions object to each class_315 instance and exposes it through OptionsHolder,
 * so other code can reach it by casting. Its load and save are tied to the instance's own load()
 * and save() calls.
 */
package app.mixin;

import cosmetics.CapeOptions;
import cosmetics.OptionsHolder;

import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public abstract class OptionsMixin2 implements OptionsHolder {
    /**
     * Created with the instance, so each class_315 owns exactly one CapeOptions for its whole
     * lifetime.
     */
    @Unique
    private final CapeOptions config = new CapeOptions();

    @Override
    @Unique
    public CapeOptions getOptions() {
        return this.config;
    }

    /**
     * At HEAD, the cape options load before the original load body runs.
     */
    @Inject(method = "load()V", at = @At("HEAD"))
    private void onOptionsLoad(final CallbackInfo callback) {
        this.config.load();
    }

    /**
     * At HEAD, the cape options are written before the original save body runs.
     */
    @Inject(method = "save()V", at = @At("HEAD"))
    private void onOptionsSave(final CallbackInfo callback) {
        this.config.save();
    }
}
