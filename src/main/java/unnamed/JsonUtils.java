package unnamed;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * Creates a new Gson on each call, so no parser state is shared.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = new Gson().fromJson(json, clazz);
        return t;
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
