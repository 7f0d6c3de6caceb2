/*
 * Collects four request settings through chainable setters that each return the same builder, and
 * hands them back through plain getters. No value is checked.
 */
package unnamed;

/**
 * Settings for RequestClientImpl: timeouts in seconds, and where the response cache lives
 * (cacheDir/cacheFileName).
 */
public class RequestConfigBuilder {
    /**
     * In seconds; an unset timeout stays 0, and RequestClientImpl multiplies it by 1000 into
     * milliseconds.
     */
    private int connectTimeout;
    private int readTimeout;
    /**
     * Name of the cache subdirectory under cacheDir; null if never set.
     */
    private String cacheFileName;
    private String cacheDir;

    public RequestConfigBuilder setConnectTimeout(int seconds) {
        this.connectTimeout = seconds;
        return this;
    }

    public RequestConfigBuilder setReadTimeout(int seconds) {
        this.readTimeout = seconds;
        return this;
    }

    public RequestConfigBuilder setCacheFileName(String cacheFileName) {
        this.cacheFileName = cacheFileName;
        return this;
    }

    public RequestConfigBuilder setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getCacheFileName() {
        return cacheFileName;
    }

    public String getCacheDir() {
        return cacheDir;
    }
}
