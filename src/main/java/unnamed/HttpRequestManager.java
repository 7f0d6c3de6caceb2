/*
 * Builds configured request objects and runs them as background tasks, applying the headers, proxy
 * and disk cache held here. The create methods choose the request and connection type: GET with an
 * optional cache, a CachedRequest that always gets the cache, POST with a body, or a multipart
 * upload. The many fetch overloads only fill in defaults, such as a null cancel token, no callback
 * or request code 0, before reaching fetchRequest. Body and multipart fetches go through
 * fetchRequestOnce, which can refuse a second request to a URL that is still in flight.
 */
package unnamed;

import java.io.File;
import java.net.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 能够将缓存和返回结果包含入内的请求管理器.
 *
 * @see HttpRequest
 */
public class HttpRequestManager {

    protected HashMap<String, String> headers;
    protected BaseDiskCache<byte[]> cache;
    protected Proxy proxy;
    /**
     * URLs of deny-mode requests that have started and not yet completed. A key is added before
     * its task starts and removed in the task's continuation.
     */
    Set<String> pendingKeys = new HashSet<String>();

    /**
     * Requests created after this call get this cache; requests created earlier keep the cache
     * they were given.
     */
    public void setCache(LimitedDiskCache<byte[]> cache) {
        this.cache = cache;
    }

    /**
     * The cache is attached only when useCache is true; headers, proxy, expiry and cancel token
     * are set either way.
     */
    public HttpRequest createRequest(String url, boolean useCache, long cacheExpiredTime, CancelToken cancelToken) {
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        if (useCache) {
            request.setCache(cache);
        }
        request.setHeaders(headers);
        request.setProxy(proxy);
        request.setCacheExpiredTime(cacheExpiredTime);
        request.setCancelToken(cancelToken);
        return request;
    }

    // 一般请求，分离请求创建和数据获取
    public CachedRequest createSimpleRequest(String url, long cacheExpiredTime, CancelToken cancelToken) {
        // Unlike createRequest, this always attaches the cache and returns a CachedRequest.
        CachedRequest request = new CachedRequest();
        request.setUrl(url);
        request.setCache(cache);
        request.setHeaders(headers);
        request.setProxy(proxy);
        request.setCacheExpiredTime(cacheExpiredTime);
        request.setCancelToken(cancelToken);
        return request;
    }

    /**
     * Body requests never use the cache, because useCache is fixed to false.
     */
    public HttpRequest createBodyRequest(String url, String body, long cacheExpiredTime, CancelToken cancelToken) {
        return createPostRequest(url, false, body, cacheExpiredTime, cancelToken);
    }

    /**
     * The connection is created as a PostConnection so that setBody takes effect; on the default
     * GET connection the body would be dropped.
     */
    public HttpRequest createPostRequest(String url, boolean useCache, String body,
                                         long cacheExpiredTime, CancelToken cancelToken) {
        HttpRequest request = new HttpRequest(new PostConnection());
        request.setUrl(url);
        request.setBody(body);
        if (useCache) {
            request.setCache(cache);
        }
        request.setHeaders(headers);
        request.setProxy(proxy);
        request.setCacheExpiredTime(cacheExpiredTime);
        request.setCancelToken(cancelToken);
        return request;
    }

    /**
     * Sets only the URL, form params, file and cancel token; the headers, proxy and cache held
     * here are not applied.
     */
    public MultipartRequest createMultipartRequest(String url, Map<String, String> params, File file, CancelToken cancelToken) {
        MultipartRequest request = new MultipartRequest(new MultipartConnection());
        request.setUrl(url);
        request.setFormParams(params);
        request.setFile(file);
        request.setCancelToken(cancelToken);
        return request;
    }


    // 网络请求1. 网络请求设置缓存时间
    public <T> ResponseObservable<ApiResponse<T>> fetchCached(String url, boolean useCache,
            Class<T> cls, long cacheExpiredTime, CancelToken cancelToken, ResultCallback<T> callback, int requestCode) {
        HttpRequest request = createRequest(url, useCache, cacheExpiredTime, cancelToken);
        return fetchRequest(request, cls, callback, requestCode);
    }

    // 网络请求2.
    public <T> ResponseObservable<ApiResponse<T>> fetchSimple(String url,
                                                              Class<T> cls, long cacheExpiredTime, CancelToken cancelToken, ResultCallback<T> callback, int requestCode) {
        CachedRequest request = createSimpleRequest(url, cacheExpiredTime, cancelToken);
        return fetchRequest(request, cls, callback, requestCode);
    }

    public <T> ResponseObservable<ApiResponse<T>> fetchBody(String url, String body,
                                                             Class<T> cls, long cacheExpiredTime, CancelToken cancelToken, boolean deny, ResultCallback<T> callback, int requestCode) {
        HttpRequest request = createBodyRequest(url, body, cacheExpiredTime, cancelToken);
        return fetchRequestOnce(request, cls, deny, callback, requestCode);
    }

    public <T> ResponseObservable<ApiResponse<T>> fetchMultipart(String url, Map<String, String> params, File file,
                                                                  Class<T> cls, CancelToken cancelToken, boolean deny, ResultCallback<T> callback, int requestCode) {
        MultipartRequest request = createMultipartRequest(url, params, file, cancelToken);
        return fetchRequestOnce(request, cls, deny, callback, requestCode);
    }

    // 有默认参数的缓存网络请求
    public <T> ResponseObservable<ApiResponse<T>> fetchCachedDefaultKey(String url, boolean useCache,
                                                                         Class<T> cls, long cacheExpiredTime, ResultCallback<T> callback, int requestCode) {
        return fetchCached(url, useCache, cls, cacheExpiredTime, null, callback, requestCode);
    }

    // 缓存默认值
    public <T> ResponseObservable<ApiResponse<T>> fetchPlain(String url,
                                                             Class<T> cls, long cacheExpiredTime, ResultCallback<T> callback, int requestCode) {
        return fetchSimple(url, cls, cacheExpiredTime, null, callback, requestCode);
    }

    /**
     * The flagged and default overloads take deny as their last parameter and pass it through
     * unchanged.
     */
    public <T> ResponseObservable<ApiResponse<T>> fetchBodyFlagged(String url, String body, Class<T> cls, long cacheExpiredTime,
                                                                    ResultCallback<T> callback, int requestCode, boolean deny) {
        return fetchBody(url, body, cls, cacheExpiredTime, null, deny, callback, requestCode);
    }

    public <T> ResponseObservable<ApiResponse<T>> fetchMultipartFlagged(String url, Map<String, String> forms, File file,
                                                                         Class<T> cls, ResultCallback<T> callback, int requestCode, boolean deny) {
        return fetchMultipart(url, forms, file, cls, null, deny, callback, requestCode);
    }

    // 默认有ID和缓存时间
    public <T> ResponseObservable<ApiResponse<T>> fetchCachedDefault(String url, boolean useCache,
                                                                      Class<T> cls, long cacheExpiredTime) {
        // No callback and request code 0, so the caller gets the result only from the returned
        // task.
        return fetchCachedDefaultKey(url, useCache, cls, cacheExpiredTime, null, 0);
    }

    public <T> ResponseObservable<ApiResponse<T>> fetchDefault(String url,
                                                                Class<T> cls, long cacheExpiredTime) {
        return fetchPlain(url, cls, cacheExpiredTime, null, 0);
    }

    public <T> ResponseObservable<ApiResponse<T>> fetchBodyDefault(String url, String body, Class<T> cls, long expired, boolean deny) {
        return fetchBodyFlagged(url, body, cls, expired, null, 0, deny);
    }

    public <T> ResponseObservable<ApiResponse<T>> fetchMultipartDefault(String url, Map<String, String> forms, File file, Class<T> cls, boolean deny){
        return fetchMultipartFlagged(url, forms, file, cls, null, 0, deny);
    }


    /**
     * The whole request, retries included, runs inside one background task; the callback is handed
     * to the request, which decides how to deliver it.
     */
    public <T> ResponseObservable<ApiResponse<T>> fetchRequest(final BaseRequest request, final Class<T> cls, final ResultCallback<T> callback, final int requestCode) {
        return ResponseObservable.callInBackground(new Callable<ApiResponse<T>>() {
            @Override
            public ApiResponse<T> call() {
                return request.fetchWithCallback(cls, callback, requestCode);
            }
        });
    }

    // deny 为 true 时，同一地址的请求未结束前不再重复发起
    public <T> ResponseObservable<ApiResponse<T>> fetchRequestOnce(final BaseRequest request, final Class<T> cls,
                                                                    boolean deny, final ResultCallback<T> callback, final int requestCode) {
        ResponseObservable<ApiResponse<T>> task;
        if (deny) {
            // The key is the full URL, query string included, so two different bodies sent to the
            // same URL count as duplicates.
            final String key = request.getConnection().getUrl();
            if (!pendingKeys.contains(key)) {
                pendingKeys.add(key);
                task = fetchRequest(request, cls, callback, requestCode).continueWithTask(new ResultCallback3<ApiResponse<T>, ResponseObservable<ApiResponse<T>>>() {
                    @Override
                    public ResponseObservable<ApiResponse<T>> then(ResponseObservable<ApiResponse<T>> task) {
                        // Frees the key once the fetch task completes, letting the next request to
                        // this URL through; the same task is passed on so callers see its result.
                        pendingKeys.remove(key);
                        return task;
                    }
                });
            } else {
                // A duplicate gets an already-cancelled task, and no request is sent.
                task = ResponseObservable.cancelled();
            }
        } else {
            task = fetchRequest(request, cls, callback, requestCode);
        }
        return task;
    }
}
