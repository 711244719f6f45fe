package app.mixin;

import cosmetics.TextSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_635;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives the login listener the text the connect routine asks for; nothing in the game sets it, so it
 * stays null until a caller gives one.
 */
@Mixin(class_635.class)
public abstract class TextSupplierMixin implements TextSupplier {
    @Unique
    private class_2561 text;

    @Override
    public class_2561 getText() {
        return this.text;
    }

    @Override
    public void setText(class_2561 text) {
        this.text = text;
    }
}
