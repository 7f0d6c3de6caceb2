package cn.com.chinatelecom.account.lib.base.request;

import android.content.Context;

import cn.com.chinatelecom.account.lib.base.model.ApiResponse;

/**
 * Stand-in for the one-click sign-in SDK's requests to the operator's servers (see CtAuth): there
 * is no such server here, so no domain list and no server time come back.
 */
public class ApiRequester {

    public static ApiResponse requestDomains(Context context, String appid, String appkey) {
        ApiResponse response = new ApiResponse();
        response.msg = "one-click sign-in is not available";
        return response;
    }

    public static String requestServerTime(Context context) {
        return null;
    }
}
