package unnamed;

import java.io.UnsupportedEncodingException;

public class NoCacheRequest extends NoCacheLoader {
    public NoCacheRequest() {
    }

    public NoCacheRequest(HttpConnection obj) {
        super(obj);
    }

    /**
     * 请求数据，解密后回调.
     *
     * @param <T>         the type parameter
     * @param clazzOfData the class of data
     * @param identifier  the identifier
     * @param isErrorLog  the is error log
     * @return the response string
     * @throws UnsupportedEncodingException the exception
     */
    @Override
    public <T> String fetchRaw(Class<T> clazzOfData, Object identifier, int isErrorLog) throws UnsupportedEncodingException {
        LogUtil.info("url-NoCache", connection.getUrl());

        String value = null;
        byte[] buffer = connection.getBytes();
        if (buffer != null) {
            String b = new String(buffer,getCharset());
            try {
                value = AesCipher.decrypt(b, padKey16(ApiConfig.encryptKey));
            } catch (Exception e) {
                value = new String(buffer, getCharset());
            }

            deliverResult(identifier, isErrorLog, value, clazzOfData);
        }

        // Null when the connection returned no bytes, in which case deliverResult is not called.
        return value;
    }

    /**
     * Cuts the key to its first 16 characters or pads it with '0' up to 16. Example: "abc" becomes
     * "abc0000000000000".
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
