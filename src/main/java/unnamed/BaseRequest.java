/*
 * Drives one HTTP request. Attributes are forwarded to the wrapped HttpConnection. fetchString,
 * fetchAs and fetchWithCallback all lead into a retry loop that calls the subclass's fetchRaw,
 * turns the text into a value with parse, and wraps it in an ApiResponse tagged with the request
 * code. The shared CancelToken is checked before and after each attempt, and two protected helpers
 * let a fetchRaw implementation wait out a pause and hand a result to a callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 基础的请求类，请求类相应的子类型
 *
 * 相应对象的生成，调和调用，控制的
 *
 */
public abstract class BaseRequest {
    protected boolean retryOnFailure = false;
    protected int maxRetries = 5;
    protected long retryDelayMs = 3 * 1000;
    protected long pollIntervalMs = 3 * 1000;
    CancelToken cancelToken;
    protected String charset = "UTF-8";

    protected HttpConnection connection;


    /**
     * A null connection falls back to a GET connection, so connection is set after either
     * constructor.
     */
    public BaseRequest(HttpConnection connection) {
        if (connection == null) {
            this.connection = new GetConnection();
        } else {
            this.connection = connection;
        }
    }

    public BaseRequest() {
        this(null);
    }
    // -------------------------ATTR start-------------------------------
    public void setCancelToken(CancelToken cancelToken) {
        this.cancelToken = cancelToken;
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setHeaders(HashMap<String, String> headers) {
        connection.setHeaders(headers);
    }

    public String getCharset() {
        return charset;
    }

    public void setProxy(Proxy proxy) {
        connection.setProxy(proxy);
    }
    // -------------------------ATTR end---------------------------
    public void setUrl(String url) {
        connection.setUrl(url);
    }

    /**
     * Takes effect only when the connection is a PostConnection; otherwise the body is dropped
     * without notice. Form params and file behave the same way for multipart connections.
     */
    public void setBody(String body) {
        if (connection instanceof PostConnection) {
            ((PostConnection) connection).setBody(body);
        }
    }

    public void setFormParams(Map<String, String> formParams){
        if (connection instanceof MultipartConnection) {
            ((MultipartConnection) connection).setFormParams(formParams);
        }
    }

    public void setFile(File file){
        if (connection instanceof MultipartConnection) {
            ((MultipartConnection) connection).setFile(file);
        }
    }

    public HttpConnection getConnection() {
        return connection;
    }

    public boolean isCancelled() {
        return cancelToken != null ? cancelToken.isCancelled() : false;
    }

    public boolean isPaused(){
        return cancelToken != null ? cancelToken.isPaused() : false;
    }

    public ApiResponse<String> fetchString() {
        return fetchAs(String.class);
    }

    public <T> ApiResponse<T> fetchAs(Class<T> cls) {
        return fetchWithCallback(cls, null, 0);
    }

    /**
     * The callback reaches fetchRaw as an untyped target, and the request code is copied into the
     * returned response.
     */
    public <T> ApiResponse<T> fetchWithCallback(Class<T> cls, ResultCallback<T> callback, int requestCode) {
        return executeWithRetry(cls, callback, requestCode);
    }

    /**
     * Each pass counts as one attempt, so maxRetries is the total number of attempts. With
     * retryOnFailure set and maxRetries 3, a failing request runs three times with retryDelayMs
     * between tries. A negative maxRetries keeps retrying until success or cancel, and with
     * retryOnFailure false only one attempt is made.
     */
    private <T> ApiResponse<T> executeWithRetry(Class<T> cls, Object target, int requestCode) {
        int retryTimes = 0;
        ApiResponse<T> response = new ApiResponse<>();
        while (true) {
            if (isCancelled()) {
                response.clear();
                break;
            }

            try {
                T value = null;
                String result = fetchRaw(cls, target, requestCode);
                // An empty result, or a parse that yields null, becomes a failure through the
                // throw below, so it takes the retry path.
                if (!TextUtils.isEmpty(result)) {
                    if (cls == String.class) {
                        value = (T) result;
                    } else {
                        value = parse(result, cls);
                    }
                }

                if (value != null) {
                    response.setValue(value);
                } else {
                    throw new RuntimeException("Request Failed");
                }
            } catch (Exception e) {
                response.setError(e);
            }

            retryTimes++;
            if (response.hasValue()) {
                break;
            } else if (isCancelled()) {
                response.clear();
                break;
            } else if (!retryOnFailure || (maxRetries >= 0 && maxRetries <= retryTimes)) {
                break;
            } else {
                try {
                    // An interrupt during the delay is ignored and the loop goes on to the next
                    // attempt.
                    Thread.sleep(retryDelayMs);
                } catch (Exception ex) {
                }
                continue;
            }
        }
        response.setCode(requestCode);
        return response;
    }

    protected abstract <T> T parse(String responseString, Class<T> cls);

    public abstract <T> String fetchRaw(Class<T> cls, Object target, int requestCode) throws IOException, InterruptedException;

    /**
     * Blocks the fetching thread in pollIntervalMs steps for as long as the token reports paused.
     * When the request is already cancelled, it sleeps one interval and then sets the thread's
     * interrupt flag, so a later blocking call can throw InterruptedException.
     */
    protected void waitIfPaused() throws InterruptedException {
        if(isCancelled()){
            Thread.sleep(pollIntervalMs);
            Thread.currentThread().interrupt();
        }
        while (isPaused()) {
            Thread.sleep(pollIntervalMs);
        }
    }

    /**
     * Does nothing without a target, and the value stays null when the result is empty. A
     * SyncResultCallback first gets onSyncResult on the calling thread; every ResultCallback then
     * gets onResult posted to the main looper.
     */
    protected <T> void deliverResult(final Object target, final int requestCode, String result, Class<T> cls) {
        if (target != null) {
            T value = null;
            final ApiResponse<T> response = new ApiResponse<T>();
            if (!TextUtils.isEmpty(result)) {
                if (cls == String.class) {
                    value = (T) result;
                } else {
                    value = parse(result, cls);
                }
            }
            response.setValue(value);
            response.setCode(requestCode);
            if (target instanceof ResultCallback) {
                if (target instanceof SyncResultCallback) {
                    ((SyncResultCallback) target).onSyncResult(response);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ResultCallback) target).onResult(response);
                    }
                });
            }
        }
    }
}
