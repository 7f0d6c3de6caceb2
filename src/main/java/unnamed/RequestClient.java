/*
 * The request operations its users rely on. setConfig supplies timeouts and the cache location,
 * and the four fetch calls return observables of an ApiResponse for plain, cached, body-carrying
 * and multipart requests.
 */
package unnamed;

import java.io.File;
import java.util.Map;

/**
 * What ApiClient asks of its requester: the config, and HttpRequestManager's four fetch*Default
 * calls.
 */
public interface RequestClient {

    /**
     * Without this call the implementation keeps its default timeouts.
     */
    void setConfig(RequestConfigBuilder config);

    <T> ResponseObservable<ApiResponse<T>> fetchCachedDefault(String url, boolean useCache, Class<T> cls, long cacheExpiredTime);

    <T> ResponseObservable<ApiResponse<T>> fetchDefault(String url, Class<T> cls, long cacheExpiredTime);

    <T> ResponseObservable<ApiResponse<T>> fetchBodyDefault(String url, String body, Class<T> cls, long expired, boolean deny);

    <T> ResponseObservable<ApiResponse<T>> fetchMultipartDefault(String url, Map<String, String> forms, File file, Class<T> cls, boolean deny);
}
