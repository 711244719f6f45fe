/*
 * Replaces the game's JSON-to-chat-component deserializer with a version that adds two steps.
 * After an object's content, its extra children and its style are read, an open-URL click event
 * whose value starts with DATA_PREFIX is URL-decoded and parsed into a full component. That
 * component, together with its style, replaces the one just built. Then, if the resulting style
 * reports an animation through AnimatedStyle, the component becomes a one-character text component
 * carrying only that style. Translation arguments, "extra" entries and array items recurse into
 * this same method, so both steps apply at every nesting level.
 */
package app.mixin;

import cosmetics.AnimatedStyle;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2572;
import net.minecraft.class_2574;
import net.minecraft.class_2578;
import net.minecraft.class_2579;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2561.class_2562.class)
public abstract class ComponentSerializerMixin {

	/**
	 * Marks click values that carry an embedded component instead of a URL; only the text after it
	 * is decoded.
	 */
	@Unique
	private static final String DATA_PREFIX = "data:application/vnd.welvizo.chat-component+json,";

	@Overwrite
	public class_5250 method_10871(JsonElement element, Type type, JsonDeserializationContext ctx) throws JsonParseException {
		// A bare JSON primitive becomes a plain text component of its string form.
		if (element.isJsonPrimitive()) {
			return new class_2585(element.getAsString());
		} else if (element.isJsonObject()) {
			JsonObject json = element.getAsJsonObject();
			class_5250 mutableComponent;
			// The first key found, checked in the order text, translate, score, selector, keybind,
			// nbt, decides the kind of component; later keys are ignored.
			if (json.has("text")) {
				mutableComponent = new class_2585(class_3518.method_15265(json, "text"));
			} else if (json.has("translate")) {
				String translate = class_3518.method_15265(json, "translate");
				if (json.has("with")) {
					JsonArray translateArgs = class_3518.method_15261(json, "with");
					Object[] objects = new Object[translateArgs.size()];

					for(int i = 0; i < objects.length; ++i) {
						objects[i] = this.method_10871(translateArgs.get(i), type, ctx);
						if (objects[i] instanceof class_2585) {
							class_2585 textComponent = (class_2585)objects[i];
							// An argument with an empty style and no siblings is unwrapped to its
							// raw text, so the translation receives a string rather than a
							// component.
							if (textComponent.method_10866().method_10967() && textComponent.method_10855().isEmpty()) {
								objects[i] = textComponent.method_10993();
							}
						}
					}

					mutableComponent = new class_2588(translate, objects);
				} else {
					mutableComponent = new class_2588(translate);
				}
			} else if (json.has("score")) {
				JsonObject scoreJson = class_3518.method_15296(json, "score");
				if (!scoreJson.has("name") || !scoreJson.has("objective")) {
					throw new JsonParseException("A score component needs a least a name and an objective");
				}

				mutableComponent = new class_2578(class_3518.method_15265(scoreJson, "name"), class_3518.method_15265(scoreJson, "objective"));
			} else if (json.has("selector")) {
				mutableComponent = new class_2579(class_3518.method_15265(json, "selector"));
			} else if (json.has("keybind")) {
				mutableComponent = new class_2572(class_3518.method_15265(json, "keybind"));
			} else {
				if (!json.has("nbt")) {
					throw new JsonParseException("Don't know how to turn " + element + " into a Component");
				}

				String nbt = class_3518.method_15265(json, "nbt");
				// "interpret" defaults to false; an nbt component also needs one of block, entity
				// or storage, checked in that order.
				boolean interpreting = class_3518.method_15258(json, "interpret", false);
				if (json.has("block")) {
					mutableComponent = new class_2574.class_2575(nbt, interpreting, class_3518.method_15265(json, "block"));
				} else if (json.has("entity")) {
					mutableComponent = new class_2574.class_2576(nbt, interpreting, class_3518.method_15265(json, "entity"));
				} else {
					if (!json.has("storage")) {
						throw new JsonParseException("Don't know how to turn " + element + " into a Component");
					}

					mutableComponent = new class_2574.class_4616(nbt, interpreting, new class_2960(class_3518.method_15265(json, "storage")));
				}
			}

			if (json.has("extra")) {
				JsonArray extraElement = class_3518.method_15261(json, "extra");
				// A present but empty "extra" array is rejected rather than ignored.
				if (extraElement.size() <= 0) {
					throw new JsonParseException("Unexpected empty array of components");
				}

				for(int i = 0; i < extraElement.size(); ++i) {
					mutableComponent.method_10852(this.method_10871(extraElement.get(i), type, ctx));
				}
			}

			// Style keys are read from the same object as the content key, through the
			// deserialization context.
			class_2583 style = ctx.deserialize(element, class_2583.class);
			mutableComponent.method_10862(style);
			// A URL-encoded component embedded in an open-URL click event replaces the parsed one
			class_2558 clickEvent = style.method_10970();
			if (clickEvent != null && clickEvent.method_10845() == class_2558.class_2559.field_11749) {
				String value = clickEvent.method_10844();
				if (value != null && value.startsWith(DATA_PREFIX)) {
					try {
						String encodedComponent = value.substring(DATA_PREFIX.length());
						// URLDecoder also turns '+' into a space; for example
						// "%7B%22text%22%3A%22hi%22%7D" decodes to {"text":"hi"}, and any decoding
						// or parsing failure is rethrown as a JsonParseException.
						String component = URLDecoder.decode(encodedComponent, StandardCharsets.UTF_8.name());
						mutableComponent = class_2561.class_2562.method_10877(component);
						// The style is taken from the replacement, so the animation check below
						// sees the embedded component's style, not the outer one.
						style = mutableComponent.method_10866();
					} catch (Exception e) {
						throw new JsonParseException("Invalid chat component embedded into click event", e);
					}
				}
			}

			// The cast requires the style object to implement AnimatedStyle; an animated style
			// discards the parsed text and children and keeps only the style on the placeholder
			// "x".
			if (((AnimatedStyle) style).getAnimation() != null) {
				mutableComponent = new class_2585("x");
				mutableComponent.method_10862(style);
			}
			return mutableComponent;
		} else if (element.isJsonArray()) {
			JsonArray arrayElement = element.getAsJsonArray();
			// The first child becomes the parent and later children are appended as its siblings;
			// an empty array returns null, and each child is passed its own runtime class as the
			// type.
			class_5250 parent = null;
			for (JsonElement child : arrayElement) {
				class_5250 childComponent = this.method_10871(child, child.getClass(), ctx);
				if (parent == null) {
					parent = childComponent;
				} else {
					parent.method_10852(childComponent);
				}
			}
			return parent;
		} else {
			throw new JsonParseException("Don't know how to turn " + element + " into a Component");
		}
	}

}
