/*
 * Runs one request in stages. start drops the permissions already held, then either reports
 * success at once or stores the rest in missing and opens PermissionActivity. When a handler is
 * set, that first opening runs the rationale check; otherwise it goes straight to the request.
 * Results come back through callbacks set with PermissionActivity's static setters just before
 * each launch, because the intent carries only the missing permissions. All builder setters should
 * be called before start, which reads them.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.zennotia.support.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through PermissionActivity and reports the outcome to the
 * PermissionListener: onGranted when all are granted, else onDenied with the refused ones. When a
 * rationale handler is set and the system says a reason should be shown, the handler is asked
 * first; its onRetry asks again, its onCancel reports the denial.
 */
public class ActivityPermissionRequester implements PermissionRequester, RationaleRequest {
    private ActivityLauncher launcher;
    /**
     * With this default, start with no permissions reports onGranted with an empty list.
     */
    private String[] permissions = new String[0];
    private int requestCode;
    private PermissionListener listener;
    private RequestHandler rationaleHandler;
    /**
     * start sets this to the permissions not yet granted, and the request, the rationale check and
     * onCancel all use it.
     */
    private String[] missing;

    public ActivityPermissionRequester(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @NonNull
    @Override
    public PermissionRequester requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @NonNull
    @Override
    public PermissionRequester callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public PermissionRequester rationale(RequestHandler handler) {
        this.rationaleHandler = handler;
        return this;
    }

    @NonNull
    @Override
    public PermissionRequester permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public void start() {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(launcher.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        // Below Android M, permissions are granted at install time, so the listener is told of
        // success with every requested permission.
        if (notGranted.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (listener != null) {
                listener.onGranted(requestCode, Arrays.asList(permissions));
            }
            return;
        }
        missing = notGranted.toArray(new String[0]);
        if (rationaleHandler != null) {
            PermissionActivity.setRationaleCallback(new PermissionActivity.RationaleCallback() {
                @Override
                public void onRationaleResult(boolean positive) {
                    // A positive result hands the choice to the handler, which calls back onRetry
                    // to ask or onCancel to give up. A negative result goes straight to the
                    // request.
                    if (positive) {
                        rationaleHandler.handle(requestCode, ActivityPermissionRequester.this);
                    } else {
                        onRetry();
                    }
                }
            });
            // This first launch runs only the rationale check. The actual request is a second
            // launch from onRetry.
            launch();
        } else {
            onRetry();
        }
    }

    @Override
    public void onRetry() {
        PermissionActivity.setResultCallback(new PermissionActivity.PermissionResultCallback() {
            @Override
            public void onResult(@NonNull String[] requested, @NonNull int[] grantResults) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (int i = 0; i < requested.length; i++) {
                    // A permission with no matching result counts as denied.
                    boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    (ok ? granted : denied).add(requested[i]);
                }
                if (listener == null) {
                    return;
                }
                if (denied.isEmpty()) {
                    // Success reports the whole requested list, including permissions that were
                    // already granted, not just the missing ones.
                    listener.onGranted(requestCode, Arrays.asList(permissions));
                } else {
                    listener.onDenied(requestCode, denied);
                }
            }
        });
        launch();
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            // Everything still missing counts as denied, because the request was never made.
            listener.onDenied(requestCode, Arrays.asList(missing));
        }
    }

    private void launch() {
        Intent intent = new Intent(launcher.getContext(), PermissionActivity.class);
        intent.putExtra("KEY_INPUT_PERMISSIONS", missing);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From the application: the asking screen opens twice in a row (rationale check, then the
        // request), and a base activity drops a second start of one screen within 500 ms.
        launcher.getContext().getApplicationContext().startActivity(intent);
    }
}
