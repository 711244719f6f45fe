/*
 * Runs after the game's style deserializer returns and, only when the JSON is an object with an
 * "animation" member, attaches an animation to the returned style. Each element of "frames"
 * becomes one AnimationFrame, in array order, and "cycleDuration" is read and checked after all
 * frames. Any exception thrown while reading stops deserialization before setAnimation runs.
 */
package app.mixin;

import cosmetics.AnimatedStyle;
import cosmetics.AnimationFrame;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2583;
import net.minecraft.class_3518;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reads the "animation" object of a style's JSON (shape in AnimatedStyle) into the style the game's style
 * serializer returns; a frame without "style" takes the empty one. A missing or non-numeric number, or a cycle
 * duration of 0 or less, is malformed JSON.
 */
@Mixin(class_2583.class_2584.class)
public abstract class AnimatedStyleJsonMixin {
    /**
     * Injecting at RETURN means the game has already parsed the style's own fields, and the
     * callback's return value is the style to extend.
     */
    @Inject(method = "deserialize(Lcom/google/gson/JsonElement;Ljava/lang/reflect/Type;Lcom/google/gson/JsonDeserializationContext;)Lnet/minecraft/class_2583;", at = @At("RETURN"))
    private void readAnimation(JsonElement json, Type type, JsonDeserializationContext ctx, CallbackInfoReturnable<class_2583> callback) {
        // Primitive or array JSON, and objects without "animation", pass through with no animation
        // set.
        if (json.isJsonObject() && json.getAsJsonObject().has("animation")) {
            JsonObject animation = class_3518.method_15296(json.getAsJsonObject(), "animation");
            List<AnimationFrame> frames = new ArrayList<>();
            // Each element must be an object; getAsJsonObject throws on anything else.
            for (JsonElement element : class_3518.method_15261(animation, "frames")) {
                JsonObject frame = element.getAsJsonObject();
                // A frame without "style" shares the one constant empty style instead of building
                // a new one.
                class_2583 style = frame.has("style") ? ctx.deserialize(frame.get("style"), class_2583.class) : class_2583.field_24360;
                frames.add(new AnimationFrame(class_3518.method_22449(frame, "duration"), class_3518.method_15260(frame, "codePoint"), style));
            }
            // The duration is checked only after the frames, so a bad frame is reported first.
            // Frame durations themselves are not range-checked here.
            long cycleDuration = class_3518.method_22449(animation, "cycleDuration");
            // Examples: 0 and -5 both throw, while 1 is accepted.
            if (cycleDuration <= 0) {
                throw new JsonSyntaxException("Expected cycleDuration to be positive, was " + cycleDuration);
            }
            ((AnimatedStyle) callback.getReturnValue()).setAnimation(new AnimatedStyle.Animation(cycleDuration, frames));
        }
    }
}
