package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON request bodies of the stand-in backend (the app's backend cannot be had). Missing or
 * null keys read as null, 0, false or an empty list, the way the app's Gson models leave them.
 */
final class Json {

    private Json() {
    }

    /** Parses a request body; anything that is not a JSON object gives an empty object. */
    static JsonObject parse(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonElement get(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? 0 : e.getAsInt();
    }

    static long number(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.getAsBoolean();
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : array(o, key)) {
            list.add(e.isJsonObject() ? integer(e.getAsJsonObject(), "Id") : e.getAsInt());
        }
        return list;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
