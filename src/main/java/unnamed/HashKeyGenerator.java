package unnamed;

public class HashKeyGenerator implements KeyGenerator {

    @Override
    public String hashKey(String key) {
        // String.getBytes() uses the platform default charset, so the file name for a key depends
        // on it.
        return HashUtils.hash(key.getBytes());
    }
}
