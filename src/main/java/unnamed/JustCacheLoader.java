/*
 * Returns a response from the local cache when one is stored, and only otherwise fetches bytes
 * over the connection, writing them to the cache before decoding. Either way the decoded string
 * goes to deliverResult and is returned; null means neither source gave bytes.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Serves from the cache first and only requests the network when nothing is cached.
 */
public class JustCacheLoader extends CachedRequest {

    @Override
    public <T> String executeWithRetry(final Class<T> clazz, final Object tag, final int loadType) throws UnsupportedEncodingException {
        Log.i("url-JustCache", connection.getUrl());
        String response = null;
        byte[] bytes = readCache();
        if (bytes != null) {
            response = new String(bytes, getCharset());
            deliverResult(tag, loadType, response, clazz);
        } else {
            if (null != (bytes = connection.getBytes())) {
                writeCache(bytes);
                response = new String(bytes, getCharset());
                deliverResult(tag, loadType, response, clazz);
            }
        }
        return response;
    }
}
