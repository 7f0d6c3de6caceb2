package com.calratra.hs.core_modle.send;

/**
 * The request head sent with every call: the time of the request and the signed-in user's token.
 */
public class HeaderEntity {
    /**
     * Setters only: nothing in this class reads time or userToken back.
     */
    private String time;
    private String userToken;

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
