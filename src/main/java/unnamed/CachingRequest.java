/*
 * Adds an optional byte-array disk cache, keyed by the connection URL, to a JSON-parsing request.
 * Without a cache, reads return null, writes do nothing and the cache time is -1.
 */
package unnamed;

import java.io.File;

public abstract class CachingRequest extends ParsingRequest {

    private BaseDiskCache<byte[]> cache;

    public CachingRequest(){}

    public CachingRequest(HttpConnection connection){
        super(connection);
    }

    public void setCache(BaseDiskCache<byte[]> cache) {
        this.cache = cache;
    }

    protected byte[] readCache() {
        if (cache != null) {
            return cache.get(getCacheKey());
        } else {
            return null;
        }
    }

    protected void writeCache(byte[] bytes) {
        if (cache != null) {
            cache.put(bytes, getCacheKey());
        }
    }
    // last modified time of the cache file, -1 if there is none
    protected long getCacheTime() {
        if (cache != null) {
            File file = cache.getFile(getCacheKey());
            if (file != null && file.exists()) {
                return file.lastModified();
            }
        }
        return -1;
    }

    protected String getCacheKey() {
        String url = connection.getUrl();
        int pos = url.indexOf("?head=");
        if (pos != -1) {
            url = url.substring(0, pos);
        }
        return url;
    }
}
