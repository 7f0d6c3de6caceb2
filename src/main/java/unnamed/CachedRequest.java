package unnamed;

/**
 * The request HttpRequestManager.createSimpleRequest builds: always given the shared cache, so a
 * copy younger than its expiry time is served without the network.
 */
public class CachedRequest extends HttpRequest {
}
