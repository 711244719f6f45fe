/*
 * Adds an extra key binding to the options and splices it into the bindings array directly after
 * the chat key. The splice happens just before options are loaded, so the new binding takes part
 * in the load. ClientExtension exposes the binding to other code.
 */
package app.mixin;

import cosmetics.ClientExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public abstract class OptionsEmoteKey implements ClientExtension {
    @Mutable @Shadow @Final public class_304[] field_1839;

    @Shadow @Final
    public class_304 field_1890;

    /**
     * One binding per options instance, created with the translation key, default key code and
     * category shown.
     */
    private final @Unique class_304 emoteKeyBinding = new class_304("key.emote", 66, "key.categories.multiplayer");

    @Override
    public @Unique class_304 getEmoteKeyBinding() {
        return emoteKeyBinding;
    }

    @Inject(
            method = "<init>(Lnet/minecraft/client/Minecraft;Ljava/io/File;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Options;load()V")
    )
    private void insertEmoteKey(class_310 minecraft, File file, CallbackInfo ci) {
        // Matches by identity, so the entry must be the very binding object held in field_1890.
        for (int i = 0; i < field_1839.length; i++) {
            if (field_1839[i] == field_1890) {
                // Arrays have a fixed length, so the array is copied into a list, the binding is
                // inserted, and a new array is assigned; @Mutable allows that reassignment of the
                // final field.
                final List<class_304> mappings = new ArrayList<>(Arrays.asList(field_1839));
                mappings.add(i + 1, emoteKeyBinding);
                field_1839 = mappings.toArray(new class_304[0]);
                return;
            }
        }
        // Options construction stops if the chat binding is absent, rather than leaving the emote
        // key unregistered.
        throw new IllegalStateException("Chat key not found");
    }
}
