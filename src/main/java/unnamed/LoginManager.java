/*
 * Keeps the signed-in user in a process-wide singleton whose data is loaded from the "LGUI"
 * preference store when the instance is built. Each login entry point stores one static callback,
 * then subscribes the shared loginHandler to an ApiClient request on the UI-thread executor. The
 * handler parses the reply and routes it to handleLoginResult or onLoginFailed. Success persists
 * the raw JSON, refreshes the in-memory data, records analytics, sets the push alias and fires the
 * callback once. Failure runs logout, which wipes the store and memory and notifies listeners.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_modle.eventbus.LogOutEvent;
import com.calratra.hs.core_modle.receive.user.userinfo.BKUserInfoData;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.umeng.analytics.MobclickAgent;

public class LoginManager {

    /**
     * Holds the application context from getInstance, so the long-lived singleton does not hold on
     * to an Activity.
     */
    private Context appContext;

    /**
     * Static and shared by every caller; loadLoginInfo already assigns it, so the constructor's
     * assignment stores the same object again.
     */
    private static LoginInfoGetter loginInfo;

    private static LoginManager instance;

    /**
     * Only one pending callback exists: each login call overwrites it, so a second call before the
     * first reply redirects the first reply's result to the newer callback.
     */
    private static LoginCallback callback;

    private LoginManager(Context context) {
        this.appContext = context;
        LoginManager.loginInfo = loadLoginInfo();
    }

    /**
     * 获取 登陆状态的类
     *
     * @param context   上下文
     * @return 登陆状态
     */
    public static LoginManager getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 获取登陆的数据
     *
     * @return  登陆的信息
     */
    public LoginInfoGetter getLoginInfo() {
        return loginInfo;
    }

    /**
     * 登陆成功 更新数据
     */
    private void onLoginSucceeded() {
        // 设置 别名  用userid 作为 标识 发送推送时 userid 即可
        JPushInterface.setAlias(appContext, 1, loginInfo.getUserID());
        // 通知登陆状态改变
        UpdateNotifier.notifyListeners(2, null);

        // Fires with state 1 and then clears the callback, so one login request reports success at
        // most once.
        if (callback != null) {
            callback.onResult(1, 0, "");
            callback = null;
        }
    }

    private void notifyStateChanged() {
        UpdateNotifier.notifyListeners(2, null);
    }

    /**
     * 读取登陆的信息
     *
     * @return 登陆的信息
     */
    private static LoginInfoGetter loadLoginInfo() {
        // Starts from an empty LoginInfoGetter, which is what callers get when nothing is stored,
        // the JSON fails to parse or the stored reply is not a success.
        loginInfo = new LoginInfoGetter();

        PreferenceStore accountStore = new PreferenceStore(MainApplication.getApp(), "LGUI");
        // 获取登陆信息
        String userInfo = accountStore.getString("userInfoJson");
        try {
            BKUserInfoData result = JsonUtils.fromJson(userInfo, BKUserInfoData.class);
            if (result != null && result.isSucceed()) {
                loginInfo.setLoginInfo(result);
            }
        } catch (Exception e) {
            // Parse errors are logged rather than thrown, so a corrupt stored value leaves the
            // user logged out instead of crashing construction.
            ErrorLogger.log(e);
        }

        return loginInfo;
    }

    /**
     * 清除登陆的信息
     */
    private static void clearSavedLoginInfo() {
        PreferenceStore accountStore = new PreferenceStore(MainApplication.getApp(), "LGUI");
        accountStore.remove("userInfoJson");
    }

    private void updateLoginInfo(BKUserInfoData data) {
        loginInfo.setLoginInfo(data);
    }

    /**
     * 保存登陆用户信息的json字符
     *
     * @param loginResultJson   登陆信息 jsons
     */
    public static void saveUserInfoJson(String loginResultJson) {
        PreferenceStore accountStore = new PreferenceStore(MainApplication.getApp(), "LGUI");
        accountStore.putString("userInfoJson", loginResultJson);
    }

    /**
     * 处理登陆返回的 json，成功则保存登陆信息，失败则退出登录
     * @param loginResultJson   json 字符
     */
    public boolean handleLoginResult(String loginResultJson, boolean isWechat) {
        // Given a successful reply, the JSON is saved before the in-memory update so both hold the
        // same data. The update must also precede the analytics and push calls, because those read
        // getUserID from loginInfo.
        BKUserInfoData result = JsonUtils.fromJson(loginResultJson, BKUserInfoData.class);
        boolean ret;
        if (result.isSucceed()) {
            saveUserInfoJson(loginResultJson);
            updateLoginInfo(result);
            if (isWechat) {
                MobclickAgent.onProfileSignIn("wechat", loginInfo.getUserID());
            } else {
                MobclickAgent.onProfileSignIn(loginInfo.getUserID());
            }
            onLoginSucceeded();
            ret = true;
        } else {
            onLoginFailed(result.getCode(), result.getMessage());
            logout();
            ret = false;
        }
        return ret;
    }

    /**
     * 重新保存当前的用户信息
     */
    public void refreshUserInfo() {
        if (isLoggedIn()) {
            // Re-serialises the current in-memory user data, writes it to the store and parses it
            // back into loginInfo, keeping both copies in step after fields change.
            String json = loginInfo.getUserInfoData();
            saveUserInfoJson(json);
            updateLoginInfo(JsonUtils.fromJson(json, BKUserInfoData.class));
        }
    }

    /**
     * 登陆失败 接口回调  清空数据
     *
     * @param errorCode     登陆的code
     * @param errorMessage  错误信息
     */
    private void onLoginFailed(int errorCode, String errorMessage) {

        // Logs out first so callers see a cleared state when the callback runs. Unlike the success
        // path, the callback stays stored here.
        logout();

        if (callback != null) {
            callback.onResult(0, errorCode, errorMessage);
        }
    }

    /**
     * 是否已经登录
     * @return  登陆状态
     */
    public boolean isLoggedIn() {
        return loginInfo.isLogined();
    }

    /**
     * 登录接口
     *
     * @param userAccount   用户名
     * @param verifyCode    密码
     * @param callback      回调接口
     */
    public void loginByPassword(String userAccount, String verifyCode,
                                LoginCallback callback) {
        // The same loginHandler object serves every request, so its error-dialog settings are
        // reset on each call before subscribing.
        LoginManager.callback = callback;

        loginHandler.setShowErrorDialog(true);
        loginHandler.setErrorMessage("暂时无法登陆");

        ApiClient.getInstance(appContext)
                .loginByCheckCode(userAccount, verifyCode)
                .subscribe(loginHandler, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Shared result handler. A reply that parses to null is reported as failure code 0. A
     * succeeding reply goes through handleLoginResult and yields true. Any other reply reports the
     * server's code and message and yields null.
     */
    private ResultSubscriber<String, Boolean> loginHandler = new ResultSubscriber<String, Boolean>() {
        @Override
        public Boolean onSuccess(String value) {
            BKUserInfoData d = JsonUtils.fromJson(value, BKUserInfoData.class);
            if (d == null) {
                // No answer: the caller still hears of the failure and ends its loading.
                onLoginFailed(0, "暂时无法登陆");
                return null;
            } else if (d.isSucceed()) {
                return handleLoginResult(value, false);
            } else {
                onLoginFailed(d.getCode(), d.getMessage());
                return null;
            }
        }
    };


    /**
     * 登录接口
     *
     * @param userAccount   用户名
     * @param verifyCode     验证码
     * @param callback      回掉
     */
    public void loginByCode(String userAccount,
                            String verifyCode,
                            LoginCallback callback) {
        LoginManager.callback = callback;

        loginHandler.setShowErrorDialog(true);
        loginHandler.setErrorMessage("暂时无法登陆");

        ApiClient.getInstance(appContext)
                .loginByPassword(userAccount,verifyCode)
                .subscribe(loginHandler, ResponseObservable.UI_THREAD_EXECUTOR);

    }

    /**
     *
     * @param mobilePhone  登陆使用的手机号
     * @param vcode         验证码
     * @param callback      登陆回调接口
     */
    public void loginWithExtra(String disposition, String mobilePhone, String vcode, String extra, LoginCallback callback) {
        LoginManager.callback = callback;

        loginHandler.setShowErrorDialog(true);
        loginHandler.setErrorMessage("暂时无法登陆");

        ApiClient.getInstance(appContext)
                .register(mobilePhone, vcode, disposition, extra)
                .subscribe(loginHandler, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * 同步用户的信息 更新用户的数据
     */
    public void syncUserInfo() {
        if (isLoggedIn()) {

            // Reuses loginHandler, so fetched user info is saved just as after a login. A
            // non-succeed answer logs the user out and reaches any callback still stored.
            ApiClient.getInstance(appContext)
                    .fetchUserInfo()
                    .subscribe(loginHandler, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * @param mobilePhone   手机号
     * @param callback      回掉
     */
    public ResponseObservable<Boolean> registerWithPhone(String protype, String mobilePhone, LoginCallback callback) {
        LoginManager.callback = callback;

        loginHandler.setShowErrorDialog(true);
        loginHandler.setErrorMessage("暂时无法登陆");

        // Returns the subscription so the caller can keep hold of the request.
        return ApiClient.getInstance(appContext)
                .loginTianyi(protype,mobilePhone)
                .subscribe(loginHandler, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    public ResponseObservable<Boolean> bindAccount(String phone, String verifyCode, String pwd, LoginCallback callback) {
        LoginManager.callback = callback;

        loginHandler.setShowErrorDialog(true);
        loginHandler.setErrorMessage("暂时无法登陆");

        return ApiClient.getInstance(appContext)
                .resetPasswordForgot(phone, verifyCode, pwd)
                .subscribe(loginHandler, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * 用户退出登录
     */
    public void logout() {

        // Replaces the user-ID alias with a fixed value, so pushes addressed to the user ID stop
        // reaching this device.
        JPushInterface.setAlias(appContext, 1, "91buy");

        // The stored JSON is removed before the in-memory data is cleared, so the next startup
        // also loads an empty state. Property-change observers are then dropped, LogOutEvent is
        // posted and listeners get the same code 2 used on login.
        clearSavedLoginInfo();
        updateLoginInfo(null);
        loginInfo.clearPropertyChangedCallback();

        EventBus.getDefault().post(new LogOutEvent());
        notifyStateChanged();
    }

    /**
     * state is 1 on success, with code 0 and an empty message. It is 0 on failure, carrying the
     * server's code and message, or code 0 when the reply could not be parsed.
     */
    public interface LoginCallback {
        void onResult(int state, int code, String message);
    }

    /**
     * Like loginHandler, but it skips the null check and passes isWechat true, so analytics
     * records the sign-in under the "wechat" provider.
     */
    private ResultSubscriber<String, Boolean> wechatLoginHandler = new ResultSubscriber<String, Boolean>() {
        @Override
        public Boolean onSuccess(String value) {
            BKUserInfoData d = JsonUtils.fromJson(value, BKUserInfoData.class);
            if (d.isSucceed()) {
                return handleLoginResult(value, true);
            } else {
                onLoginFailed(d.getCode(), d.getMessage());
                return null;
            }
        }
    };

    /**
     * Like loginHandler, but without the null-reply branch; succeeding replies are recorded in
     * analytics without a provider.
     */
    private ResultSubscriber<String, Boolean> defaultLoginHandler = new ResultSubscriber<String, Boolean>() {
        @Override
        public Boolean onSuccess(String value) {
            BKUserInfoData d = JsonUtils.fromJson(value, BKUserInfoData.class);
            if (d.isSucceed()) {
                return handleLoginResult(value, false);
            } else {
                onLoginFailed(d.getCode(), d.getMessage());
                return null;
            }
        }
    };

}
