package com.calratra.hs.core_modle.send.login;

public class PwdLoginEntity {
    private String mobile;
    /** The password on password login, the SMS check code on check-code login. */
    private String code;

    /**
     * Both fields are set once here; there are no setters or getters.
     */
    public PwdLoginEntity(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
