package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for strings, collections, maps and arrays.
 */
public class EmptyUtils {

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * Whitespace counts as text here: " " gives true.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * True when the text holds more than whitespace.
     */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
