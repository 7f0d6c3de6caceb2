package cn.com.chinatelecom.account.lib.app.utils;

/** Stand-in for the one-click sign-in SDK's result texts (see CtAuth): the codes its callers use. */
public class ResultMessages {

    public static String getMessage(int code) {
        return code == -720003 ? "网络切换已取消" : "未知错误(" + code + ")";
    }
}
