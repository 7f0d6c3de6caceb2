/*
 * Carries the registration fields: SMS code, invite code, mobile and password. They are set only
 * through the constructor, whose parameter order matches the field order.
 */
package com.calratra.hs.core_modle.send.login;

public class RegistEntity {

    /**
     * code : string 短信验证码
     * inviteCode : xxxxxxxxxx(邀请码)
     */

    private String code;
    private String inviteCode;
    private String mobile;
    private String password;

    public RegistEntity(String code, String inviteCode, String mobile, String password) {
        this.code = code;
        this.inviteCode = inviteCode;
        this.mobile = mobile;
        this.password = password;
    }
}
