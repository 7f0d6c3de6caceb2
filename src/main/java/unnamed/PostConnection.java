/*
 * Sends a POST whose body is the stored string, UTF-8 encoded and labelled as a URL-encoded form.
 * Call setBody before configure, which writes the body and closes the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * POST connection: sends body as a URL-encoded form.
 */
public class PostConnection extends HttpConnection {

    protected String body;

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public void configure(HttpURLConnection c) throws IOException {
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream outputStream = c.getOutputStream();
        // A null body sends an empty request body instead of failing.
        outputStream.write(body == null ? new byte[0] : body.getBytes("UTF-8"));
        outputStream.close();
    }
}
