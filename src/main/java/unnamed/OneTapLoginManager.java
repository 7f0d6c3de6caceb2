/*
 * Drives the one-tap login. CtAuth's auth activity returns an access token, which is passed to
 * LoginManager.registerWithPhone along with the openId. A successful registration posts a
 * LoginEvent on the default EventBus, error 20002 opens registration, and the two gateway codes in
 * onCustomDeal fall back to LoginActivity. A loading indicator is shown through Messenger while
 * registration runs, but only when the context is an Activity.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.chinatelecom.account.lib.app.helper.listener.AuthResultListener;
import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.base.entities.AuthResultModel;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.eventbus.LoginEvent;
import com.calratra.hs.login.LoginActivity;
import com.calratra.hs.login.RegisterTabActivity;

/**
 * Singleton around the CtAuth one-tap auth page. It keeps the Context from the latest getInstance
 * call.
 */
public class OneTapLoginManager {
    private static OneTapLoginManager instance;
    private Context context;
    private Messenger hud;

    private OneTapLoginManager(Context context) {
        this.context=context;
        hud = Messenger.getInstance(context);
    }

    /**
     * Each call rebinds context and Messenger on the shared instance. The callbacks read these
     * fields when they run, so they use the Context set by the latest getInstance, not the one
     * current when openAuthPage was called.
     */
    public static OneTapLoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OneTapLoginManager.class) {
                if (instance == null)
                    instance = new OneTapLoginManager(context);
            }
        }
        instance.context = context;
        instance.hud = Messenger.getInstance(context);
        return instance;
    }

    public void openAuthPage(final Intent intentAuth) {
        CtAuth.getInstance().openAuthActivity(context, new AuthResultListener() {
            @Override
            public void onSuccess(AuthResultModel authResultModel) {
                // Any nonzero result ends the flow with the SDK message shown as a toast; only 0
                // goes on to registration.
                if(authResultModel.result!=0){
                    hud.showToast(authResultModel.msg);
                }else {
                    LogUtil.info("logUtil",context.getClass().getSimpleName());
                    // The loading change is posted to the Activity's UI thread; a non-Activity
                    // context gets no indicator.
                    if(context instanceof Activity){
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hud.setLoading(true);
                            }
                        });
                    }
                    LoginManager.getInstance(context).registerWithPhone(
                            authResultModel.accessToken,
                            authResultModel.openId,
                            new LoginManager.LoginCallback() {
                                @Override
                                public void onResult(int value, int errorCode, String errorMsg) {
                                    // Loading is hidden before the result is examined, whatever
                                    // the outcome.
                                    if(context instanceof Activity){
                                        ((Activity)context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hud.setLoading(false);
                                            }
                                        });
                                    }
                                    // value 1 means success and 0 means failure; any other value
                                    // only hides the loading indicator.
                                    if (value == 1) {
                                            EventBus.getDefault().post(new LoginEvent());
                                    } else if(value==0) {
                                        if (errorCode == 20002){
                                            hud.showToast("账号不存在,请注册");
                                            RegisterTabActivity.start(context);
                                        }else {
                                            hud.showToast(errorMsg);
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFail(AuthResultModel authResultModel) {
                // A failed auth is only logged, and nothing is shown.
                LogUtil.info("AuthResultModel", authResultModel.toString());
            }

            @Override
            public void onCustomDeal(int code, String msg) {
                LogUtil.info("AuthResultModel", code + " " + msg);
                Intent intentLogin=intentAuth;
                // Only these two codes act, and every other code is just logged; -899405 also
                // shows a gateway-failure toast before redirecting.
                if (code == -899405 || code == -8994014) {
                    if (code == -899405)
                        hud.showToast("网关认证失败,请稍后重试");
                    // A caller-supplied intent is reused, so its extras reach LoginActivity;
                    // setClass replaces whatever target it had.
                    if (intentLogin == null) {
                        intentLogin = new Intent();
                    }
                    intentLogin.setClass(context, LoginActivity.class);
                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // NEW_TASK is added for any context that is not a BKBaseActivity, because
                    // Android needs it to start an activity from a non-Activity context.
                    if(!(context instanceof BKBaseActivity)){
                        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentLogin);
                    // The bottom slide transition applies only when the context is an Activity.
                    if(context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                    }
                }
            }
        });
    }
}
