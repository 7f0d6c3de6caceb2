/*
 * Shows a non-cancelable dialog after a permission request fails and routes its two buttons to a
 * DeniedCallback: positive to onSettings, negative to onCancel. Default title, message and button
 * texts come from string resources. setMessage and setNegativeButton may override them before show
 * builds and displays the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.com.baokai.support.R;

public class PermissionDeniedDialog {

    private AppDialog.DialogBuilder dialog;
    private DeniedCallback callback;

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * builder chain uses it.
     */
    private DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    callback.onCancel();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    callback.onSettings();
                    break;
            }

        }
    };

    PermissionDeniedDialog(@NonNull Context context, @NonNull DeniedCallback callback) {
        // setCancelable(false) blocks dismissal by back press or an outside touch, so the dialog
        // ends through a button.
        dialog = AppDialog.create(context)
                .setCancelable(false)
                .setTitleRes(R.string.permission_title_permission_failed)
                .setMessageRes(R.string.permission_message_permission_failed)
                .setPositiveButtonRes(R.string.permission_setting, listener)
                .setNegativeButtonRes(R.string.permission_cancel, listener);
        this.callback = callback;
    }

    @NonNull
    public PermissionDeniedDialog setMessage(@NonNull String message) {
        dialog.setMessage(message);
        return this;
    }

    @NonNull
    public PermissionDeniedDialog setNegativeButton(@NonNull String message, @Nullable DialogInterface.OnClickListener listener) {
        dialog.setNegativeButton(message, listener);
        return this;
    }

    public void show() {
        dialog.buildAndShow();
    }
}
