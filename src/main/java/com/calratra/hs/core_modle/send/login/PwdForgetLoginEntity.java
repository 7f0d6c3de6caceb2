package com.calratra.hs.core_modle.send.login;

public class PwdForgetLoginEntity {
    private String mobile;
    private String code;
    /**
     * The fields are set only by the constructor and have no getters.
     */
    private String password;

    /**
     * The order is mobile, SMS check code, new password.
     */
    public PwdForgetLoginEntity(String mobile, String code, String password) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
    }
}
