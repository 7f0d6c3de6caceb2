/*
 * Configures each connection as a GET request; connect calls this after timeouts and headers are
 * applied.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * GET模式通信连接.
 *
 */
public class GetConnection extends HttpConnection {

    @Override
    public void configure(HttpURLConnection c) throws IOException {
        c.setRequestMethod("GET");
    }
}
