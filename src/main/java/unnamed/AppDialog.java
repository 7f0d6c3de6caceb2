/*
 * Gives callers one fluent builder API over two AlertDialog implementations: the platform one on
 * API 21 and above, and the support-library one below. create picks the implementation. Each
 * setter forwards to the wrapped AlertDialog.Builder and returns the same builder for chaining.
 * buildAndShow creates the dialog, wraps it in the matching AppDialog subclass, shows it and
 * returns the wrapper. Callers hold only DialogBuilder and AppDialog, so they never see which
 * AlertDialog type backs them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;

public abstract class AppDialog {

    public static DialogBuilder create(Context context) {
        // Example: on API 21 the comparison holds and a FrameworkDialogBuilder is returned; on API
        // 19 it fails and a SupportDialogBuilder is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new FrameworkDialogBuilder(context);
        } else {
            return new SupportDialogBuilder(context);
        }
    }

    /**
     * Implementations show the wrapped dialog; calling it again on the same wrapper reshows that
     * same dialog instance and does not build a new one.
     */
    public abstract void show();

    /**
     * Setters return the builder itself, so calls chain. A later call to the same setter replaces
     * the earlier value, as with AlertDialog.Builder; for example, a second negative-button call
     * replaces both label and listener.
     */
    public interface DialogBuilder {
        DialogBuilder setTitleRes(@StringRes int res);

        DialogBuilder setMessageRes(@StringRes int res);

        DialogBuilder setMessage(CharSequence text);

        DialogBuilder setPositiveButtonRes(@StringRes int res, DialogInterface.OnClickListener listener);

        DialogBuilder setNegativeButtonRes(@StringRes int res, DialogInterface.OnClickListener listener);

        DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener);

        DialogBuilder setCancelable(boolean cancelable);

        /**
         * Each call creates and shows a new dialog from the builder's current settings.
         */
        AppDialog buildAndShow();
    }

    /**
     * Backed by android.app.AlertDialog.Builder, which create hands out only on API 21 and above.
     */
    static class FrameworkDialogBuilder implements DialogBuilder {

        private android.app.AlertDialog.Builder builder;

        /**
         * Private, yet create can call it, because the enclosing AppDialog may use private members
         * of its nested classes. A theme resource of 0 makes AlertDialog.Builder use the context's
         * default alert dialog theme.
         */
        private FrameworkDialogBuilder(@NonNull Context context) {
            this(context, 0);
        }

        private FrameworkDialogBuilder(@NonNull Context context, @StyleRes int res) {
            builder = new android.app.AlertDialog.Builder(context, res);
        }

        @Override
        public DialogBuilder setTitleRes(@StringRes int res) {
            builder.setTitle(res);
            return this;
        }

        @Override
        public DialogBuilder setMessageRes(@StringRes int res) {
            builder.setMessage(res);
            return this;
        }

        @Override
        public DialogBuilder setMessage(CharSequence text) {
            builder.setMessage(text);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButtonRes(@StringRes int res, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(res, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButtonRes(@StringRes int res, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(res, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /**
         * Not part of DialogBuilder, so only code holding the concrete type can build without
         * showing; each call creates a fresh AlertDialog.
         */
        public AppDialog build() {
            return new FrameworkDialog(builder.create());
        }


        @Override
        public AppDialog buildAndShow() {
            AppDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Backed by the support-library AlertDialog.Builder, which create uses below API 21; its
     * setters mirror the framework builder one for one.
     */
    static class SupportDialogBuilder implements DialogBuilder {

        private AlertDialog.Builder builder;

        private SupportDialogBuilder(@NonNull Context context) {
            this(context, 0);
        }

        private SupportDialogBuilder(@NonNull Context context, @StyleRes int res) {
            builder = new AlertDialog.Builder(context, res);
        }

        @Override
        public DialogBuilder setTitleRes(@StringRes int res) {
            builder.setTitle(res);
            return this;
        }

        @Override
        public DialogBuilder setMessageRes(@StringRes int res) {
            builder.setMessage(res);
            return this;
        }

        @Override
        public DialogBuilder setMessage(CharSequence text) {
            builder.setMessage(text);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButtonRes(@StringRes int res, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(res, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButtonRes(@StringRes int res, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(res, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AppDialog build() {
            return new SupportDialog(builder.create());
        }

        @Override
        public AppDialog buildAndShow() {
            AppDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Owns one framework AlertDialog made by FrameworkDialogBuilder.build. show only forwards, so
     * buttons and cancel behavior come from the builder settings.
     */
    static class FrameworkDialog extends AppDialog {

        private android.app.AlertDialog dialog;

        private FrameworkDialog(android.app.AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            dialog.show();
        }
    }

    /**
     * Same role as FrameworkDialog, for the support AlertDialog type.
     */
    static class SupportDialog extends AppDialog {

        private AlertDialog dialog;

        private SupportDialog(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            dialog.show();
        }
    }
}
