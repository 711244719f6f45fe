// Stand-in for the game's JsonHelper (class_3518): members of a JSON object read as a given type, a
// JsonSyntaxException when absent or of another type.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class class_3518 {
    public static String method_15265(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e != null && e.isJsonPrimitive()) {
            return e.getAsString();
        }
        // Here an absent member gives the same message as a member of the wrong type; the game's
        // version reports a missing member with its own message.
        throw new JsonSyntaxException("Expected " + name + " to be a string");
    }

    public static JsonArray method_15261(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        throw new JsonSyntaxException("Expected " + name + " to be an array");
    }

    public static JsonObject method_15296(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e != null && e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        throw new JsonSyntaxException("Expected " + name + " to be an object");
    }

    public static int method_15260(JsonObject json, String name) {
        return number(json, name).intValue();
    }

    public static long method_22449(JsonObject json, String name) {
        return number(json, name).longValue();
    }

    private static Number number(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return e.getAsNumber();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a number");
    }

    public static boolean method_15258(JsonObject json, String name, boolean fallback) {
        JsonElement e = json.get(name);
        if (e == null) {
            return fallback;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsBoolean();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a boolean");
    }
}
