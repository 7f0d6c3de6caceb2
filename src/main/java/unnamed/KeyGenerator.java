/*
 * Defines how a cache key becomes the file name used on disk.
 */
package unnamed;

public interface KeyGenerator {

    String hashKey(String key);
}
