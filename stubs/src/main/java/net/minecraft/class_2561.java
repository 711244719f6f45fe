// Stand-in for the game's Text (class_2561): a node's own contents, style and siblings; its string and ordered text
// walk the tree, each node's style over its parent's. class_2562 is its JSON deserializer.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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

        // ComponentSerializerMixin overwrites this with the game's reading of each content kind, "extra" and the style.
        public class_5250 method_10871(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            return new class_2585(json.getAsString());
        }
    }
}
