/*
 * Reads the upload's response as raw bytes from the connection, turns them into a string in the
 * request's charset and delivers it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * The upload HttpRequestManager builds on a MultipartConnection; its answer is never cached.
 */
public class MultipartRequest extends ParsingRequest {
    public MultipartRequest() {
    }

    public MultipartRequest(HttpConnection connection) {
        super(connection);
    }

    @Override
    public <T> String fetchRaw(Class<T> clazz, Object tag, int requestCode) throws UnsupportedEncodingException {
        // Stays null when the connection gave no bytes; then nothing is delivered and the caller
        // gets null.
        String response = null;
        byte[] content = connection.getBytes();
        if (content != null) {
            response = new String(content, getCharset());
            deliverResult(tag, requestCode, response, clazz);
        }
        return response;
    }
}
