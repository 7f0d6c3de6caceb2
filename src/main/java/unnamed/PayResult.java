package unnamed;

/**
 * How a payment ended: status 1 paid, 3 not paid; payType and channel 1 for Alipay.
 */
public class PayResult {
    /**
     * payType and channel have setters only. Of the four fields, only status and message can be
     * read back.
     */
    private int payType;
    private int channel;
    private int status;
    private String message;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
