package cn.com.chinatelecom.account.lib.auth;

import android.content.Context;

import cn.com.chinatelecom.account.lib.app.helper.listener.AuthResultListener;

/**
 * Stand-in for China Telecom's one-click sign-in SDK (a sign-in service, not served by any
 * registry): one-click sign-in is not available here, so every request is handed back for the
 * app's own login, under the code OneTapLoginManager treats that way.
 */
public class CtAuth {
    /** The answer: one-click sign-in is not available, the app logs in by itself. */
    public static final int NOT_AVAILABLE = -8994014;
    private static final CtAuth instance = new CtAuth();

    public static CtAuth getInstance() {
        return instance;
    }

    public void openAuthActivity(Context context, AuthResultListener listener) {
        listener.onCustomDeal(NOT_AVAILABLE, "one-click sign-in is not available");
    }
}
