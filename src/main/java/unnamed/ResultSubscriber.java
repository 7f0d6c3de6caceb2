/*
 * Turns a finished request into a call to onSuccess and drives the screen's feedback around it. A
 * completed result with a value goes to onSuccess; a login-expired code first logs the user out
 * and opens login. Cancelled results return null and nothing else happens. Any other outcome calls
 * onSuccess with null, shows a network error through showError and logs the message. An exception
 * shows a data error and reports its stack trace to analytics. Beyond clearing the loading state,
 * showError acts only when the device is offline.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_modle.ResultEntity;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

/**
 * T is the response value type, and K is what onSuccess returns to the chain.
 */
public abstract class ResultSubscriber<T, K> implements ResultCallback3<ApiResponse<T>, K> {
    private View loadingView;
    private View contentView;
    /**
     * Package-visible, and set back to true before every error toast, so the error paths always
     * try to show one.
     */
    boolean showToast = true;
    private boolean showErrorDialog = false;
    private NetErrorDialog errorDialog;
    private String errorMessage;

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public K then(ResponseObservable<ApiResponse<T>> x) {
        String msg = "";
        String caughtMessage = "";
        K val = null;

        try {
            if (x.isCancelled()) {
                return null;
            } else if (x.isCompleted()) {
                ApiResponse<T> resp = x.getResult();
                // On completion the loading view is shown and the content view hidden before the
                // result is examined.
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (resp.hasValue()) {
                    T value = x.getResult().getValue();
                    if (value instanceof ResultEntity) {
                        ResultEntity resultEntity = (ResultEntity) value;
                        int code = resultEntity.getCode();
                        // 登录失效：提示后退出登录并跳转
                        if (code == 20001) {
                            if (LoginManager.getInstance(MainApplication.getApp()).isLoggedIn()) {
                                showToastIfAllowed(resultEntity.getMessage());
                            } else {
                                showToastIfAllowed("请先登录");
                            }
                            // Logout and the login jump run whether or not a toast was shown, and
                            // onSuccess still receives the value afterwards.
                            LoginManager.getInstance(MainApplication.getApp()).logout();
                            MainApplication.getActivityJumpManager().jumpToLogin(MainApplication.getApp(),
                                    new Intent());

                        }
                    }

                    val = onSuccess(value);
                    return val;
                } else if (resp.hasError()) {
                    msg = resp.getError().getMessage();
                }
            } else if (x.isFaulted()) {
                msg = x.getException().getMessage();
            }
            showToast = true;
            // On the failure path onSuccess is given null, so the subclass can still produce a K.
            val = onSuccess(null);
            showToastIfAllowed(MainApplication.getApp().getResources().getString(R.string.NetWorkingError));
        } catch (Exception e) {
            showToast = true;
            msg = e.getMessage();
            caughtMessage = stackTraceToString(e);
            showToastIfAllowed(MainApplication.getApp().getResources().getString(R.string.DataError));
        }
        // Reached only on failure or exception; msg can be null when the exception carries no
        // message.
        Log.e("url", msg != null ? msg : "");
        Log.e("url", caughtMessage);
        // Also runs on the non-exception failure path, where caughtMessage is still empty.
        MobclickAgent.reportError(MainApplication.getApp(), caughtMessage);
        return val;
    }

    private void showToastIfAllowed(String msg) {
        // Shows errors only on the main thread; calls from other threads are dropped.
        if (!showToast || Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        showError(msg);
    }

    public abstract K onSuccess(T data) throws UnsupportedEncodingException;

    /**
     * Always clears the loading state, then does nothing more while the network is connected.
     */
    protected void showError(String msg) {
        Messenger.getInstance(MainApplication.getApp()).setLoading(false);
        if (!ScreenUtils.isNetworkConnected(MainApplication.getApp())) {
            // When both views are set, the content view is shown instead of any dialog.
            if (loadingView != null && contentView != null) {
                loadingView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            } else if (showErrorDialog) {
                if (errorDialog == null) {

                    // Created once, on the Activity at the top of the stack at that moment, and
                    // reused afterwards.
                    errorDialog = new NetErrorDialog(MainApplication.getInstance().getActivityStack().peek());
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    errorDialog.setMessage(errorMessage);
                }
                // An open dialog is closed first, so show starts it again with the current
                // message.
                if (errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                // The dialog is not shown over a finishing Activity.
                if (!((Activity) MainApplication.getInstance().getActivityStack().peek()).isFinishing()) {
                    errorDialog.show();
                }
            }
        }
    }

    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showErrorDialog = showErrorDialog;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * One stack frame per line, without the exception's own message.
     */
    private static String stackTraceToString(Exception e) {
        StringBuffer sb = new StringBuffer();
        StackTraceElement[] elements = e.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            sb.append(elements[i].toString() + "\n");
        }
        return sb.toString();
    }
}
