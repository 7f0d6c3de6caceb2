/*
 * Base handler that maps a request result to onSuccess and reports failures with a toast. A
 * completed value goes to onSuccess. Any other completed or faulted outcome calls onSuccess with
 * null and toasts a network error. An exception toasts a data error and then calls onError, and a
 * cancelled result returns null.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;

/**
 * <T,K>
 *     T 源数据类型
 *     K 返回数据类型
 *
 *     接口数据处理
 *
 */
public abstract class SilentResultHandler<T, K> implements ResultCallback3<ApiResponse<T>, K> {
    boolean showToast = true;


    /**
     * 数据处理出现异常时调用.
     *
     * @param e 异常
     */
    protected void onError(Exception e) {
    }

    @Override
    @Deprecated
    public K then(ResponseObservable<ApiResponse<T>> x) {
        String msg = "";
        K val = null;
        try {
            if (x.isCancelled()) {
                return null;
            } else if (x.isCompleted()) {
                ApiResponse<T> resp = x.getResult();
                if (resp.hasValue()) {
                    val = onSuccess(x.getResult().getValue());
                    return val;
                } else if (resp.hasError()) {
                    msg = resp.getError().getMessage();
                }
            } else if (x.isFaulted()) {
                msg = x.getException().getMessage();
            }
            // Because showToast is reset here and in the catch block, setShowToast(false) does not
            // silence these error toasts.
            showToast = true;
            val = onSuccess(null);
            showToastIfAllowed(MainApplication.getApp().getResources().getString(R.string.NetWorkingError));
        } catch (Exception e) {
            showToast = true;
            msg = e.getMessage();
            showToastIfAllowed(MainApplication.getApp().getResources().getString(R.string.DataError));
            // onError gets the caught exception after the data-error toast; by default it does
            // nothing.
            onError(e);
        }
        // String.valueOf logs "null" when the exception has no message.
        Log.e("url", String.valueOf(msg));
        return val;
    }

    public abstract K onSuccess(T data);

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Toasts only when running on the main thread.
     */
    private void showToastIfAllowed(String msg) {
        if (!showToast || Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }

        showError(msg);
    }

    /**
     * Subclasses can override this to report errors some other way than a toast.
     */
    protected void showError(String msg) {
        Messenger.getInstance(MainApplication.getApp()).showToast(msg);
    }
}
