/*
 * Runs a network-first request with a cache fallback. Fresh bytes are written to the cache, and
 * when the connection gives none the cached bytes are used. The text is then AES-decrypted with a
 * key padded to 16 characters, kept as plain text if decryption throws, and passed to
 * deliverResult.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class NoHeadCacheRequest extends NoHeadCacheLoader {
    public NoHeadCacheRequest() {
    }

    public NoHeadCacheRequest(HttpConnection instance) {
        super(instance);
    }

    /**
     * 请求数据，请求成功则写入缓存，否则读取缓存，再解密并回调.
     *
     * @param <T>        the type parameter
     * @param x          the class of data
     * @param identifier the identifier
     * @param isErrorLog the is error log
     * @return the response string
     * @throws UnsupportedEncodingException the exception
     */
    @Override
    public <T> String executeWithRetry(Class<T> x, Object identifier, int isErrorLog) throws UnsupportedEncodingException {

        LogUtil.info("url-Cache_no_head_Body", connection.getUrl());

        String value = null;
        // Network is tried first; the cache only covers a null response.
        byte[] buffer = connection.getBytes();
        if (buffer == null) {
            buffer = readCache();
        } else {
            // Raw encrypted bytes are stored, so a later fallback read decrypts the same way.
            writeCache(buffer);
        }
        if (buffer != null) {

            String b = new String(buffer, getCharset());
            try {
                value = AesCipher.decrypt(b,
                        padKey16(ApiConfig.encryptKey));
                // Logs the decrypted body to logcat on every successful decryption.
                Log.d("myLastData", "onRun: " + value);
            } catch (Exception e) {
                // If decryption throws, the body is treated as plain text.
                value = new String(buffer, getCharset());
            }
            deliverResult(identifier, isErrorLog, value, x);

        }
        // Null when neither network nor cache gave bytes, and no result is delivered then.
        return value;
    }

    /**
     * Truncates longer keys to 16 characters and pads shorter ones with "0"; for example, "key"
     * becomes "key" followed by 13 zeros.
     */
    public static String padKey16(String key) {
        String newStr = "";
        final int wantLength = 16;
        if (key.length() >= wantLength) {
            newStr = key.substring(0, wantLength);
        } else {
            final int restSize = wantLength - key.length();
            newStr += key;
            for (int i = 0; i < restSize; i++) {
                newStr += "0";
            }
        }
        return newStr;
    }
}
