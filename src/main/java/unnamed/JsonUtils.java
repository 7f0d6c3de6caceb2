package unnamed;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Creates a new Gson on each call, so no parser state is shared.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static String toJson(Object value) {
        // Builds a new Gson on each call, as fromJson does.
        return new Gson().toJson(value);
    }

    /** A JSON object with something in it. */
    public static boolean isValid(JSONObject json) {
        // Null and empty objects are both invalid.
        return json != null && json.length() > 0;
    }
}
