package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen, keyboard, package and network facts the screens ask for.
 */
public class ScreenUtils {
    /**
     * Holds {width, height}. It is null until init or the first getScreenSize call, and only init
     * rewrites it.
     */
    private static int[] screenSize;

    /**
     * Reads the screen size once; getScreenSize and its width and height hand it out afterwards.
     */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenSize = new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        // A size cached before a rotation is kept until init is called again.
        if (screenSize == null) {
            init(context);
        }
        return screenSize;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates: at density 1.5, 3 dp is 4.5 px and comes back as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * True when the visible part of the window is more than a fifth shorter than the window: the
     * soft keyboard covers the rest.
     */
    public static boolean isKeyboardShown(Window window) {
        View root = window.getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // With a 2000 px root, the keyboard counts as shown once more than 400 px lie below the
        // visible frame.
        return root.getHeight() - visible.bottom > root.getHeight() / 5;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service, nothing is hidden and nothing is thrown.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when some installed activity answers the action.
     */
    public static boolean isIntentAvailable(Context context, String action) {
        return !context.getPackageManager().queryIntentActivities(new Intent(action),
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both read as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name stands for this package not being found.
            return "";
        }
    }

    /**
     * Whether the pending update must be installed: the boolean "forceUpdate" in the "config"
     * preferences.
     */
    public static boolean isForceUpdate(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("forceUpdate", false);
    }
}
