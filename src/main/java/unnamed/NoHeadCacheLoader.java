package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Loads the body from the network and caches it; falls back to the cache when the network returns nothing.
 */
public class NoHeadCacheLoader extends HttpRequest {
    public NoHeadCacheLoader() {

    }

    public NoHeadCacheLoader(HttpConnection connection) {
        super(connection);
    }

    @Override
    public <T> String executeWithRetry(final Class<T> clazz, final Object tag, final int loadType) throws UnsupportedEncodingException {
        Log.i("url-Cache_no_head_Body", connection.getUrl());
        String response = null;
        // A null network body falls back to the cache. A non-null body overwrites the cache before
        // it is delivered.
        byte[] content = this.connection.getBytes();
        if (content == null) {
            content = readCache();
        } else {
            writeCache(content);
        }
        // When neither the network nor the cache gives bytes, nothing is delivered and null is
        // returned.
        if (content != null) {
            response = new String(content, getCharset());
            deliverResult(tag, loadType, response, clazz);
        }
        return response;
    }
}
