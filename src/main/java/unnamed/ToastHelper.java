/*
 * Shows centered toasts built from custom layouts, with an icon when resId is not -1 and text only
 * otherwise. One lazily created singleton holds one shared Toast. Each show goes through a new
 * thread that posts the work to the main looper. There it replaces the Toast's view, shows it,
 * drops any pending dismiss and schedules a new cancel after duration milliseconds, so the most
 * recent call's timer decides when the toast disappears.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calratra.hs.R;

public class ToastHelper {

    private static ToastHelper instance;

    /**
     * Set by the first getInstance call and used for every later inflate and Toast.
     */
    private Context context = null;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toast toast = null;
    private Handler toastHandler = new Handler(Looper.getMainLooper());
    /**
     * Cancels whichever view the shared Toast holds when the delay expires.
     */
    private Runnable dismissToastTask = () -> {
        if (toast != null) {
            toast.cancel();
        }
    };

    private ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper(context);
                }
            }
        }
        return instance;
    }

    private Toast createToast(int duration) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The same duration value also serves as the dismiss delay in milliseconds, so 2000
        // cancels the toast two seconds after it is shown.
        toast.setDuration(duration);
        return toast;
    }

    public void showToast(String str, int resId, int duration) {
        // 带图标的toast
        if (resId != -1) {
            View contentview = LayoutInflater.from(context).inflate(R.layout.dialog_focus_suc, null, false);
            if(contentview == null){
                return;
            }
            TextView tvfocus = (TextView)contentview.findViewById(R.id.tv_toast_show);
            // A missing text view just leaves the text unset; the icon is still shown.
            if(null != tvfocus){
                tvfocus.setText(str);
            }
            ImageView iconFocus = (ImageView)contentview.findViewById(R.id.iv_toast_show);
            iconFocus.setImageResource(resId);
            showCustomToast(duration, contentview);
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_toast, null, false);
        TextView tvToast = (TextView) contentView.findViewById(R.id.tv_toast);
        tvToast.setText(str);
        showCustomToast(duration, contentView);
    }

    private void showCustomToast(final int duration, View view) {
        // The thread only posts to mainHandler, so all Toast calls themselves run on the main
        // looper.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Locks the class object, the same lock getInstance uses.
                        synchronized (ToastHelper.class) {
                            // The Toast is created once with the first call's duration; later
                            // calls reuse it and change only its view and the dismiss delay.
                            if (toast == null) {
                                toast = createToast(duration);
                            }
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            if (toast != null) {
                                toast.setView(view);
                                toast.show();
                            }
                            // Removing the earlier dismiss first stops a previous toast's timer
                            // from cutting this one short.
                            toastHandler.removeCallbacks(dismissToastTask);
                            toastHandler.postDelayed(dismissToastTask, duration);
                        }
                    }
                });
            }
        });
        thread.start();
    }
}
