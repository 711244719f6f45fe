/*
 * Implements CubeStore on model parts by returning the shadowed cube list itself, so any change a
 * caller makes to the returned list changes the part.
 */
package app.mixin;

import cosmetics.CubeStore;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;

import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_630.class)
public abstract class ModelPartAccessor implements CubeStore {

	@Shadow
	@Final
	private ObjectList<class_630.class_628> field_3663;

	@Override
	@Unique
	public List<class_630.class_628> getCuboids() {
		return this.field_3663;
	}

}
