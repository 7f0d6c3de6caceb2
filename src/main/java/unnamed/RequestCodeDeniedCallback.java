package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * After a lasting denial: onSettings opens the app's system settings page for a result under
 * requestCode, so the user can grant the permissions there.
 */
public class RequestCodeDeniedCallback implements DeniedCallback {
    private ActivityLauncher launcher;
    private int requestCode;

    public RequestCodeDeniedCallback(ActivityLauncher launcher, int requestCode) {
        this.launcher = launcher;
        this.requestCode = requestCode;
    }

    @Override
    public void onSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", launcher.getContext().getPackageName(), null));
        // The settings page reports back under requestCode, so the caller can recheck permissions
        // there.
        launcher.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCancel() {
    }
}
