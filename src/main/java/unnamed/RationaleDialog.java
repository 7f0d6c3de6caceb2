/*
 * Shows a non-cancelable dialog explaining why permissions are needed and routes its buttons to a
 * RationaleRequest: positive to onRetry, negative to onCancel. Default title, message and buttons
 * come from string resources. setMessage and setNegativeButton adjust them before show builds and
 * displays the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.com.baokai.support.R;

public class RationaleDialog {

    private AppDialog.DialogBuilder dialog;
    private RationaleRequest callback;

    /**
     * Both buttons share this listener, and the which argument tells them apart; other values such
     * as BUTTON_NEUTRAL are ignored.
     */
    private DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    callback.onCancel();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    callback.onRetry();
                    break;
            }

        }
    };

    RationaleDialog(@NonNull Context context, @NonNull RationaleRequest callback) {
        dialog = AppDialog.create(context)
                .setCancelable(false)
                .setTitleRes(R.string.permission_title_permission_rationale)
                .setMessageRes(R.string.permission_message_permission_rationale)
                .setPositiveButtonRes(R.string.permission_resume, listener)
                .setNegativeButtonRes(R.string.permission_cancel, listener);
        this.callback = callback;
    }

    @NonNull
    public RationaleDialog setMessage(@NonNull String message) {
        dialog.setMessage(message);
        return this;
    }

    @NonNull
    public RationaleDialog setNegativeButton(@StringRes int res, @Nullable DialogInterface.OnClickListener listener) {
        dialog.setNegativeButtonRes(res, listener);
        return this;
    }

    public void show() {
        dialog.buildAndShow();
    }
}
