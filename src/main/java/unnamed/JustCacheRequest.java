/*
 * Runs a cache-first request. Cached bytes are used when present; otherwise the connection is read
 * and its raw bytes are cached. Either way the text is AES-decrypted with the padded key, kept as
 * plain text if decryption throws, and passed to deliverResult.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class JustCacheRequest extends JustCacheLoader {

    @Override
    public <T> String executeWithRetry(Class<T> x, Object identifier, int isErrorLog) throws UnsupportedEncodingException {
        LogUtil.info("url-JustCache", connection.getUrl());

        String value = null;
        // Because the cache is read first, the network is hit only on a cache miss.
        byte[] buffer = readCache();
        if (buffer != null) {
            String b = new String(buffer, getCharset());
            try {
                value = AesCipher.decrypt(b,
                        padKey16(ApiConfig.encryptKey));
            } catch (Exception e) {
                // Any decryption failure falls back to the bytes decoded as plain text.
                value = new String(buffer, getCharset());
            }

            deliverResult(identifier, isErrorLog, value, x);
        } else {
            buffer = connection.getBytes();
            if (buffer != null) {
                // The raw bytes are cached still encrypted, so a later cache hit goes through the
                // same decryption.
                writeCache(buffer);

                try {
                    value = AesCipher.decrypt(new String(buffer, getCharset()), padKey16(ApiConfig.encryptKey));
                } catch (Exception e) {
                    value = new String(buffer,getCharset());
                }
                deliverResult(identifier, isErrorLog, value, x);
            }
        }
        // Null when neither the cache nor the connection gave bytes; deliverResult is not called
        // then.
        return value;
    }

    /**
     * Fits the key to exactly 16 characters: a 20-character key keeps its first 16, and a
     * 5-character key gets 11 "0" characters appended.
     */
    private static String padKey16(String key) {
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
