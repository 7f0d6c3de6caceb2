package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How long (ms) a cached answer counts as fresh, by ApiClient's path template. A template not
 * listed gets 0: no fresh window, its request goes to the network (the loaders still fall back on
 * the cache).
 */
public class CacheExpiry {
    private static final Map<String, Long> EXPIRY = new HashMap<>();

    static {
        EXPIRY.put("/taoyou/pdd/config/1", 10 * 60 * 1000L);
    }

    public static long expiryFor(String template) {
        Long expiry = EXPIRY.get(template);
        return expiry == null ? 0 : expiry;
    }
}
