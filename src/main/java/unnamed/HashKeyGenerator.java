/*
 * Hashes each cache key to an MD5 hex string that serves as its file name.
 */
package unnamed;

public class HashKeyGenerator implements KeyGenerator {

    @Override
    public String hashKey(String key) {
        return DigestUtils.md5Hex(key.getBytes());
    }
}
