/*
 * Fetches the response bytes over the connection on every call without reading or writing any
 * cache. It decodes them with the request's charset, hands the string to deliverResult and returns
 * it; it returns null when the connection gives no bytes.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Loader without cache
 */
public class NoCacheLoader extends MultipartRequest {
    public NoCacheLoader() {
    }

    public NoCacheLoader(HttpConnection connection) {
        super(connection);
    }

    @Override
    public <T> String fetchRaw(final Class<T> clazz, final Object tag, final int loadType) throws UnsupportedEncodingException {
        Log.i("url-NoCache", connection.getUrl());
        String response = null;
        byte[] content = this.connection.getBytes();
        if (content != null) {
            response = new String(content, this.getCharset());
            deliverResult(tag, loadType, response, clazz);
        }
        return response;
    }
}
