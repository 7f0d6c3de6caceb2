/*
 * Copies the configured timeouts onto each request before RequestFactory runs it, and gives
 * RequestFactory a disk cache located by the config.
 */
package unnamed;

/**
 * ApiClient's requester: RequestFactory's decrypting requests, with the config's timeouts and a
 * byte cache in cacheDir/cacheFileName.
 */
public class RequestClientImpl extends RequestFactory implements RequestClient {
    /**
     * In milliseconds; these defaults hold until setConfig replaces them.
     */
    private int connectTimeoutMs = 10000;
    private int readTimeoutMs = 20000;

    @Override
    public void setConfig(RequestConfigBuilder config) {
        // The config holds seconds, so 15 becomes 15000 ms; a timeout never set on the config
        // arrives as 0.
        connectTimeoutMs = config.getConnectTimeout() * 1000;
        readTimeoutMs = config.getReadTimeout() * 1000;
        ByteArrayDiskCache diskCache = new ByteArrayDiskCache();
        diskCache.setRootDir(config.getCacheDir());
        diskCache.setSubDir(config.getCacheFileName());
        setCache(diskCache);
    }

    @Override
    public <T> ResponseObservable<ApiResponse<T>> fetchRequest(BaseRequest request, Class<T> cls, ResultCallback<T> callback, int requestCode) {
        // Set on each request as it is fetched, so a later setConfig affects only requests fetched
        // after it.
        request.getConnection().connectTimeout = connectTimeoutMs;
        request.getConnection().readTimeout = readTimeoutMs;
        return super.fetchRequest(request, cls, callback, requestCode);
    }
}
