/*
 * RequestSender variant that also reports whether it is enabled through getMtopEnabled.
 */
package unnamed;

/**
 * MtopRequestSender：用于发送广告请求的RequestSender实现
 */
public interface MtopRequestSender extends RequestSender {
    boolean getMtopEnabled();
}
