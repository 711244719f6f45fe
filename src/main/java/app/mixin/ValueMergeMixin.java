package app.mixin;

import java.util.Map;

import net.minecraft.class_5411;
import net.minecraft.class_5421;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_5411.class)
public abstract class ValueMergeMixin {

	@Shadow
	@Final
	private Map<class_5421, class_5411.class_5412> field_25736;

	/**
	 * Replaces each category's settings with a copy of the given settings, keeping the open flag set only where it
	 * was set in both.
	 *
	 * @param value The settings to copy from.
	 */
	@Overwrite
	public void method_30179(class_5411 value) {
		// Casting through Object lets this read the other instance's private map.
		Map<class_5421, class_5411.class_5412> otherSettings = ((ValueMergeMixin) (Object) value).field_25736;
		for (class_5421 type : class_5421.values()) {
			final class_5411.class_5412 mine = this.field_25736.get(type);
			// Throws NullPointerException if either map has no entry for a category.
			final class_5411.class_5412 theirs = otherSettings.get(type).method_30191();
			// The non-short-circuit & evaluates both flags; the result is true only when both were
			// open.
			final boolean open = ((OpenFieldAccessor) (Object) theirs).isOpen() & ((OpenFieldAccessor) (Object) mine).isOpen();
			((OpenFieldAccessor) (Object) theirs).setOpen(open);
			this.field_25736.put(type, theirs);
		}
	}

}
