package unnamed;

public class JsonParser {

    /**
     * Creates a new JsonCodec on each call, so no parser state is shared.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = new JsonCodec().fromJson(json, clazz);
        return t;
    }
}
