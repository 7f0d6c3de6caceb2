/*
 * Holds the URL, headers and proxy shared by all request kinds, and opens an HttpURLConnection
 * from them. connect sets timeouts and headers, then lets the subclass's configure choose the
 * method and write any body. execute follows temporary and permanent redirects and reports whether
 * the final status was 2xx; getInputStream and getBytes build on it and return null on failure.
 * The last opened connection is kept in a field, so getConnection and getContentLength reflect the
 * most recent connect.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP连接
 *
 * 拿到请求的头部信息，存储，然后拿到请求的内容数据
 */
public abstract class HttpConnection {

    protected String url;
    protected HashMap<String, String> headers;
    protected Proxy proxy;
    /**
     * Timeouts in milliseconds: ten seconds to connect, twenty to read.
     */
    protected int connectTimeout = 10000;
    protected int readTimeout = 20000;
    HttpURLConnection connection;

    // -------------------------SHARE PARAMS--------------------------------
    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Creates the map on first access so callers can add to it; these are the headers applyHeaders
     * sends.
     */
    public HashMap<String, String> getHeaders() {
        if (headers == null) headers = new HashMap<String, String>();
        return headers;
    }
    // ------------------------END SHARE PARAMS-----------------------------

    public abstract void configure(HttpURLConnection connection) throws IOException;

    protected void applyHeaders(HttpURLConnection connection) {
        if (headers != null) {
            Iterator<String> iterKeys = headers.keySet().iterator();
            for (; iterKeys.hasNext(); ) {
                String key = iterKeys.next();
                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    public HttpConnection connect() throws IOException {
        URL xurl = new URL(url);
        // https settings
        String proto = xurl.getProtocol().toLowerCase();
        // The protocol is compared in lower case, so HTTPS and https take the same branch.
        if (proto.equals("https")) {
            if (proxy == null)
                connection = (HttpsURLConnection) xurl.openConnection();
            else connection = (HttpsURLConnection) xurl.openConnection(proxy);
        } else {
            if (proxy == null) connection = (HttpURLConnection) xurl.openConnection();
            else connection = (HttpURLConnection) xurl.openConnection(proxy);
        }
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        applyHeaders(connection);
        // configure runs last because a subclass that writes a request body commits the request,
        // after which headers and timeouts can no longer be changed.
        configure(connection);
        return this;
    }

    /**
     * 通信结果处理
     * @return
     * @throws IOException
     */
    public boolean execute() throws IOException {
        connect();
        logHeaders(connection);
        int responseCode = connection.getResponseCode();
        // redirection
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
            // The Location value replaces the stored URL, and the whole request, headers and
            // configure included, is sent again. Only 301 and 302 are followed; other 3xx codes
            // return false.
            url = connection.getHeaderField("location");
            return execute();
        } else if (responseCode >= 200 && responseCode < 300) {
            return true;
        } else {
            return false;
        }
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
    /**
     * 显示Log信息
     *
     * @param headers
     */
    public void logHeaders(HttpURLConnection headers) {
        Map<String, List<String>> vals = headers.getHeaderFields();
        Set<String> keys = vals.keySet();
        for (String key : keys) {
            List<String> list = vals.get(key);
            String sv = "";
            for (String v : list) {
                sv += ";" + v;
            }
            Log.d("HttpMode", key + "=" + sv);
        }
    }

    public InputStream getInputStream() {
        try {
            if (execute())
                return connection.getInputStream();
        } catch (Exception ex) {
            Log.d("HttpMode", ex.getMessage());
        }

        return null;
    }

    /**
     * Disconnects only after a successful read; on failure it logs the message and returns null.
     */
    public byte[] getBytes() {
        byte[] data = null;
        try {
            InputStream is = getInputStream();

            if (is != null) {
                data = StreamUtils.readAllBytes(is);
                connection.disconnect();
            }
        } catch (Exception ex) {
            Log.d("HttpMode", ex.getMessage());
        }

        return data;
    }

    public long getContentLength() {
        return connection.getContentLength();
    }
}
