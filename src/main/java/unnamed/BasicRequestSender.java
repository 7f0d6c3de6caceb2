package unnamed;

/**
 * BasicRequestSender：用于发送广告请求的RequestSender
 */
public interface BasicRequestSender extends RequestSender {
}
