package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the JPush SDK's JPushMessage (push service, not served by any registry): the
 * result of an alias operation as JPushMessageReceiver hands it on: its sequence, the alias and
 * the error code (0 = done).
 */
public class JPushMessage implements Serializable {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
