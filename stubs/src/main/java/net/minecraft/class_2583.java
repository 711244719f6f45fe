// Stand-in for the game's Style (class_2583): colour, bold, italic, click and hover events and font of a text; the
// stand-in draws no underline, strikethrough or noise, so it keeps no flags for them. class_2584 reads it from JSON.
package net.minecraft;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583();
    private static final class_2960 DEFAULT_FONT = new class_2960("minecraft", "default");
    private class_124 color;
    private Boolean bold;
    private Boolean italic;
    private class_2558 clickEvent;
    private class_2568 hoverEvent;
    private class_2960 font;

    private class_2583() {
    }

    private class_2583 copy() {
        class_2583 s = new class_2583();
        s.color = color;
        s.bold = bold;
        s.italic = italic;
        s.clickEvent = clickEvent;
        s.hoverEvent = hoverEvent;
        s.font = font;
        return s;
    }

    public class_124 getColor() {
        return color;
    }

    public boolean method_10984() {
        return bold == Boolean.TRUE;
    }

    public boolean isItalic() {
        return italic == Boolean.TRUE;
    }

    public class_2558 method_10970() {
        return clickEvent;
    }

    public class_2568 getHoverEvent() {
        return hoverEvent;
    }

    public class_2960 method_27708() {
        return font != null ? font : DEFAULT_FONT;
    }

    public boolean method_10967() {
        return this == field_24360;
    }

    public class_2583 method_10977(class_124 formatting) {
        if (formatting == class_124.field_1070) {
            return field_24360;
        }
        class_2583 s = copy();
        if (formatting == class_124.field_1067) {
            s.bold = true;
        } else if (formatting == class_124.field_1056) {
            s.italic = true;
        } else if (formatting.rgb != null) {
            s.color = formatting;
        }
        return s;
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        class_2583 s = copy();
        s.hoverEvent = hoverEvent;
        return s;
    }

    // What this style leaves unset comes from the parent.
    public class_2583 method_27702(class_2583 parent) {
        if (this == field_24360) {
            return parent;
        }
        if (parent == field_24360) {
            return this;
        }
        class_2583 s = new class_2583();
        s.color = color != null ? color : parent.color;
        s.bold = bold != null ? bold : parent.bold;
        s.italic = italic != null ? italic : parent.italic;
        s.clickEvent = clickEvent != null ? clickEvent : parent.clickEvent;
        s.hoverEvent = hoverEvent != null ? hoverEvent : parent.hoverEvent;
        s.font = font != null ? font : parent.font;
        return s;
    }

    public static class class_2584 implements JsonDeserializer<class_2583> {
        @Override
        public class_2583 deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            if (!json.isJsonObject()) {
                return null;
            }
            JsonObject object = json.getAsJsonObject();
            class_2583 s = new class_2583();
            if (object.has("color")) {
                // Only a colour name is looked up, so a hex value such as "#FF5555" leaves the
                // colour unset, whereas the game's reader accepts it.
                class_124 color = class_124.getByName(class_3518.method_15265(object, "color"));
                s.color = color != null && color.rgb != null ? color : null;
            }
            s.bold = object.has("bold") ? class_3518.method_15258(object, "bold", false) : null;
            s.italic = object.has("italic") ? class_3518.method_15258(object, "italic", false) : null;
            if (object.has("clickEvent")) {
                JsonObject click = class_3518.method_15296(object, "clickEvent");
                class_2558.class_2559 action = class_2558.class_2559.getByName(class_3518.method_15265(click, "action"));
                // Keeps open_file as well, whereas the game's reader drops actions that JSON may
                // not set, open_file among them.
                if (action != null && click.has("value")) {
                    s.clickEvent = new class_2558(action, class_3518.method_15265(click, "value"));
                }
            }
            if (object.has("hoverEvent")) {
                // show_text is the only action known here; its text is under "contents" (or the older "value")
                JsonObject hover = class_3518.method_15296(object, "hoverEvent");
                if (class_3518.method_15265(hover, "action").equals("show_text")) {
                    class_2561 text = ctx.deserialize(hover.has("contents") ? hover.get("contents") : hover.get("value"), class_2561.class);
                    s.hoverEvent = new class_2568(class_2568.class_5247.field_24342, text);
                }
            }
            if (object.has("font")) {
                s.font = new class_2960(class_3518.method_15265(object, "font"));
            }
            // The game's reader also takes "insertion"; this one skips it.
            return s;
        }
    }
}
