package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * The HUD of a screen: toasts and the loading dialog. Base activities hand out their own instance
 * (MessengerProvider); other contexts get a fresh one.
 */
public class Messenger {
    private Context context;
    private LoadingDialog loadingDialog;

    public interface MessengerProvider {
        Messenger getMessenger();
    }

    private Messenger(Context context) {
        this.context = context;
    }

    public static Messenger getInstance(Context context) {
        // Reuses the screen's own Messenger so that its toasts and loading dialog share one
        // instance. A null from the provider falls back to a new one.
        if (context instanceof MessengerProvider) {
            Messenger messenger = ((MessengerProvider) context).getMessenger();
            if (messenger != null) {
                return messenger;
            }
        }
        return new Messenger(context);
    }

    public void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    public void showToastWithDuration(String message, int duration) {
        // Shown through the application context, so the toast does not use the screen's context.
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    /**
     * Shows the message, then closes the screen.
     */
    public void showToastAndExit(String message) {
        showToast(message);
        // On a non-Activity context only the toast is shown.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows or hides the loading dialog; only an Activity that is still open can show it.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            // Created once and reused, so repeated setLoading(true) shows a single dialog.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
