package com.calratra.hs.core_modle;

/**
 * The server's envelope {code, message, data}; Gson fills the fields. Each *Result adds its own
 * {@code data}.
 */
public class ResultEntity {
    public static final int SUCCEED = 200;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSucceed() {
        // Only code 200 counts. Any other code, including the 0 of a response without a code, is a
        // failure.
        return code == SUCCEED;
    }
}
