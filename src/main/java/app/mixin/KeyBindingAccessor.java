/*
 * Exposes a key mapping's bound key through EmoteKeyHolder by returning the shadowed field itself.
 */
package app.mixin;

import cosmetics.EmoteKeyHolder;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_304.class)
public abstract class KeyBindingAccessor implements EmoteKeyHolder {

	@Shadow
	private class_3675.class_306 field_1655;

	@Override
	@Unique
	public class_3675.class_306 getKey() {
		return this.field_1655;
	}

}
