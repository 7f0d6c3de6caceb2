/*
 * Dialog cancel listener that finishes the given Activity, but only when the finishOnCancel flag
 * passed at construction is true.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 对话框取消时，按需关闭所在的Activity
 */
final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final boolean finishOnCancel;

    final Activity activity;

    FinishOnCancelListener(boolean finishOnCancel, Activity activity) {
        this.finishOnCancel = finishOnCancel;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (finishOnCancel) {
            activity.finish();
        }
    }
}
