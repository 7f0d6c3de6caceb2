/*
 * Process-wide, lazily created string cache keyed by URL, whose size is bounded by total value
 * characters through LruCache eviction. On SDK 11 and below no cache is built, so put does nothing
 * and get returns null.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

/**
 * 内存缓存
 */
public class MemoryCache {

    private static MemoryCache instance;
    private LruCache<String, String> cache;

    public static MemoryCache getInstance() {

        if (instance == null) {
            synchronized (MemoryCache.class) {
                if (instance == null) {
                    instance = new MemoryCache();
                }
            }
        }
        return instance;
    }

    private MemoryCache() {
        // 获取应用程序最大可用内存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 10240);
        if (Build.VERSION.SDK_INT > 11) {
            cache = new LruCache<String, String>(maxMemory) {

                @Override
                protected int sizeOf(String key, String value) {

                    // Only the value's length counts toward the size, so keys add nothing to the
                    // limit.
                    return lengthOf(key, value);
                }

                protected int lengthOf(String key, String value) {

                    return value.length();

                }
            };
        }

    }

    public void put(String key, String value) {

        if (cache == null)
            return;

        // Empty keys or values are dropped, so get never returns an empty string.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;

        }
        cache.put(key, value);

    }

    public String get(String url) {

        if (cache == null || TextUtils.isEmpty(url)) {
            return null;
        }

        return cache.get(url);
    }

}
