package cn.com.chinatelecom.account.lib.base.model;

/**
 * Stand-in for the one-click sign-in SDK's answer (see CtAuth): result code, message and data
 * parsed from a reply, or the reply's raw body.
 */
public class ApiResponse {
    public int result = -1;
    public String msg;
    public String data;
    public String body;
}
