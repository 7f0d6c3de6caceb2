package cn.com.chinatelecom.account.lib.base.entities;

/** Stand-in for China Telecom's one-click sign-in result (see CtAuth). */
public class AuthResultModel {
    public int result;
    public String msg;
    public String accessToken;
    public String openId;
}
