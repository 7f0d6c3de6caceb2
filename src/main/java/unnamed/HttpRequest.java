package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * The request HttpRequestManager builds: a GET, or a POST on a PostConnection. It goes to the
 * network and caches what arrives (when it has a cache), so CacheLoader can serve that copy while
 * it is fresh.
 */
public class HttpRequest extends CacheLoader {
    public HttpRequest() {
    }

    public HttpRequest(HttpConnection connection) {
        super(connection);
    }

    @Override
    public <T> String executeWithRetry(Class<T> clazz, Object tag, int requestCode) throws UnsupportedEncodingException {
        String response = null;
        // No bytes means nothing is cached or delivered, and the caller gets null.
        byte[] content = connection.getBytes();
        if (content != null) {
            writeCache(content);
            // An unsupported charset name throws here, after the bytes are already cached.
            response = new String(content, getCharset());
            deliverResult(tag, requestCode, response, clazz);
        }
        return response;
    }
}
