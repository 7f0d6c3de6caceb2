/*
 * Receives a request code together with a RationaleRequest to answer by retrying or cancelling.
 */
package unnamed;

/**
 * Request 回调接口
 */
public interface RequestHandler {

    void handle(int requestCode, RationaleRequest callback);

}
