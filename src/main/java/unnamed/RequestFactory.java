/*
 * Builds the request objects for the HTTP manager. GET and POST requests go network first with a
 * cache fallback, the simple request reads the cache first, and multipart uploads use no cache.
 * Each builder copies what it needs from the manager's shared cache, headers and proxy, and sets
 * the caller's cancel token.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public class RequestFactory extends HttpRequestManager {

    @Override
    public NoHeadCacheLoader createRequest(String url, boolean needCache, long cacheInterval, CancelToken token) {
        // Uses the default connection. The cache is attached only when needCache is true; without
        // it the request has no fallback.
        NoHeadCacheLoader request = new NoHeadCacheRequest();
        request.setUrl(url);
        if (needCache) {
            request.setCache(cache);
        }

        request.setHeaders(headers);
        request.setProxy(proxy);
        request.setCacheExpiredTime(cacheInterval);
        request.setCancelToken(token);

        return request;
    }

    @Override
    public JustCacheLoader createSimpleRequest(String url, long cacheInterval, CancelToken token) {
        JustCacheLoader nr = new JustCacheRequest();
        nr.setUrl(url);
        // This kind always gets the cache, since it reads the cache before the network.
        nr.setCache(cache);

        nr.setHeaders(headers);
        nr.setProxy(proxy);
        nr.setCacheExpiredTime(cacheInterval);
        nr.setCancelToken(token);
        return nr;
    }

    @Override
    public NoCacheLoader createMultipartRequest(String url, Map<String, String> fileKeys, File file, CancelToken token) {
        // A multipart connection carrying the form fields and the file; no headers, proxy or cache
        // are set for it.
        NoCacheLoader nr = new NoCacheRequest(new MultipartConnection());
        nr.setUrl(url);
        nr.setFormParams(fileKeys);
        nr.setFile(file);
        nr.setCancelToken(token);
        return nr;
    }

    @Override
    public NoHeadCacheLoader createPostRequest(String url, boolean needCache, String body,
                                               long cacheInterval, CancelToken token) {
        // Same setup as createRequest, but over a POST connection that carries body.
        NoHeadCacheLoader request = new NoHeadCacheRequest(new PostConnection());
        request.setUrl(url);
        request.setBody(body);
        if (needCache) {
            request.setCache(cache);
        }

        request.setHeaders(headers);
        request.setProxy(proxy);
        request.setCacheExpiredTime(cacheInterval);
        request.setCancelToken(token);

        return request;
    }

}
