package app.mixin;

import cosmetics.AnimatedStyle;

import net.minecraft.class_2583;
import net.minecraft.class_382;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives every style an animation and a glyph override. A style over its parent keeps its own, or takes the
 * parent's when it has none, as the other style properties do.
 */
@Mixin(class_2583.class)
public abstract class AnimatedStyleMixin implements AnimatedStyle {
    @Unique
    private Animation animation;
    @Unique
    private class_382 glyphOverride;

    @Override
    public Animation getAnimation() {
        return animation;
    }

    @Override
    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    @Override
    public class_382 getGlyphOverride() {
        return glyphOverride;
    }

    @Override
    public void setGlyphOverride(class_382 glyph) {
        this.glyphOverride = glyph;
    }

    // The result may be this style or the parent itself; both then keep what they hold.
    @Inject(method = "method_27702", at = @At("RETURN"))
    private void inheritAnimation(class_2583 parent, CallbackInfoReturnable<class_2583> callback) {
        AnimatedStyle style = (AnimatedStyle) callback.getReturnValue();
        AnimatedStyle parentStyle = (AnimatedStyle) parent;
        style.setAnimation(animation != null ? animation : parentStyle.getAnimation());
        style.setGlyphOverride(glyphOverride != null ? glyphOverride : parentStyle.getGlyphOverride());
    }
}
