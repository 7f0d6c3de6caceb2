/*
 * Contract for sending an AdRequest and delivering the outcome to a ResponseListener.
 */
package unnamed;

/**
 * 请求发送
 */
public interface RequestSender {
    void sendRequest(AdRequest request, ResponseListener responseListener);

}
