/*
 * Replaces every backslash in a path with the platform's File.separator.
 */
package unnamed;

import java.io.File;

public class PathUtils {
    public static String normalizeSeparators(String path) {
        return path.replace("\\", File.separator);
    }
}
