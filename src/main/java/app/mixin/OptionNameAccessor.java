/*
 * Implements NamedOptionHolder by casting the option's caption to a translatable component and
 * returning its key; a caption of any other component type makes getName throw ClassCastException.
 */
package app.mixin;

import cosmetics.NamedOptionHolder;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_316;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_316.class)
public abstract class OptionNameAccessor implements NamedOptionHolder {

	@Shadow
	@Final
	private class_2561 field_1966;

	@Override
	@Unique
	public String getName() {
		return ((class_2588) this.field_1966).method_11022();
	}

}
