package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/**
 * Base of the app's dialogs: shown in the middle of the screen, sized by setWindowSize.
 */
public class CenteredDialog extends Dialog {
    private Context hostContext;

    public CenteredDialog(Context context) {
        super(context);
        init(context);
    }

    public CenteredDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        hostContext = context;
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * The context the dialog was created with (usually the Activity); getContext() is a theme
     * wrapper around it.
     */
    public Context getHostContext() {
        return hostContext;
    }

    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height);
    }
}
