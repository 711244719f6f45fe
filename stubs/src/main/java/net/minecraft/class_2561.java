// Stand-in for the game's Text (class_2561): a node's own contents, style and siblings; its string and ordered text
// walk the tree, each node's style over its parent's. class_2562 is its JSON deserializer.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public interface class_2561 {
    class_2583 method_10866();

    List<class_2561> method_10855();

    // The node's own string, without its siblings.
    String getContents();

    default String getString() {
        StringBuilder builder = new StringBuilder(getContents());
        method_10855().forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    default class_5481 getVisualOrderText() {
        return visitor -> visit(visitor, class_2583.field_24360);
    }

    private boolean visit(class_5224 visitor, class_2583 parentStyle) {
        class_2583 style = method_10866().method_27702(parentStyle);
        if (!class_5481.of(getContents(), style).accept(visitor)) {
            return false;
        }
        for (class_2561 sibling : method_10855()) {
            if (!sibling.visit(visitor, style)) {
                return false;
            }
        }
        return true;
    }

    class class_2562 implements JsonDeserializer<class_5250> {
        private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(class_2561.class, new class_2562())
                .registerTypeHierarchyAdapter(class_2583.class, new class_2583.class_2584()).create();

        public static class_5250 method_10877(String json) {
            return GSON.fromJson(json, class_5250.class);
        }

        @Override
        public class_5250 deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            return method_10871(json, type, ctx);
        }

        // The game's reading of each content kind, "extra" and the style keys; ComponentSerializerMixin overwrites it.
        public class_5250 method_10871(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            if (json.isJsonPrimitive()) {
                return new class_2585(json.getAsString());
            }
            if (json.isJsonArray()) {
                class_5250 text = null;
                for (JsonElement element : json.getAsJsonArray()) {
                    class_5250 child = method_10871(element, element.getClass(), ctx);
                    if (text == null) {
                        text = child;
                    } else {
                        text.method_10852(child);
                    }
                }
                return text;
            }
            if (!json.isJsonObject()) {
                throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            }
            JsonObject object = json.getAsJsonObject();
            class_5250 text;
            if (object.has("text")) {
                text = new class_2585(class_3518.method_15265(object, "text"));
            } else if (object.has("translate")) {
                JsonArray with = object.has("with") ? class_3518.method_15261(object, "with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = method_10871(with.get(i), type, ctx);
                }
                text = new class_2588(class_3518.method_15265(object, "translate"), args);
            } else if (object.has("score")) {
                JsonObject score = class_3518.method_15296(object, "score");
                text = new class_2578(class_3518.method_15265(score, "name"), class_3518.method_15265(score, "objective"));
            } else if (object.has("selector")) {
                text = new class_2579(class_3518.method_15265(object, "selector"));
            } else if (object.has("keybind")) {
                text = new class_2572(class_3518.method_15265(object, "keybind"));
            } else if (object.has("nbt") && (object.has("block") || object.has("entity") || object.has("storage"))) {
                String nbt = class_3518.method_15265(object, "nbt");
                boolean interpret = class_3518.method_15258(object, "interpret", false);
                text = object.has("block") ? new class_2574.class_2575(nbt, interpret, class_3518.method_15265(object, "block"))
                        : object.has("entity") ? new class_2574.class_2576(nbt, interpret, class_3518.method_15265(object, "entity"))
                        : new class_2574.class_4616(nbt, interpret, new class_2960(class_3518.method_15265(object, "storage")));
            } else {
                throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            }
            if (object.has("extra")) {
                for (JsonElement element : class_3518.method_15261(object, "extra")) {
                    text.method_10852(method_10871(element, type, ctx));
                }
            }
            return text.method_10862(ctx.deserialize(json, class_2583.class));
        }
    }
}
