/*
 * Drives PermissionHelper's requester with a Recorder as listener, once with every asked
 * permission already held and once with one missing and then refused. The missing permission goes
 * through PermissionActivity, whose onRequestPermissionsResult the test calls itself with a
 * denial; the listener is then called with the request code given to the builder.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.zennotia.support.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The requester the splash and the image picker use: it reports a grant and a denial to the
 * listener under the request code. (MainApplication does not build yet, hence a plain Application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequesterTest {

    /**
     * Keeps what the callbacks received; a callback that never fires leaves its list null, which
     * the tests assert to tell grant from denial.
     */
    static class Recorder implements PermissionListener {
        int requestCode;
        List<String> granted;
        List<String> denied;

        @Override
        public void onGranted(int requestCode, @NonNull List<String> permissions) {
            // Both callbacks write the same requestCode field, so it holds the code of whichever
            // came last.
            this.requestCode = requestCode;
            granted = permissions;
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> permissions) {
            this.requestCode = requestCode;
            denied = permissions;
        }
    }

    @Test
    public void permissionsAlreadyHeldAreReportedGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CAMERA is granted on the application before the request, so start finds it already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Recorder recorder = new Recorder();

        PermissionHelper.createRequester(activity).permission(Manifest.permission.CAMERA)
                .requestCode(201).callback(recorder).start();

        assertEquals(201, recorder.requestCode);
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), recorder.granted);
        assertNull(recorder.denied);
    }

    @Test
    public void aRefusedPermissionIsReportedDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only WRITE_EXTERNAL_STORAGE is held; CAMERA is missing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Recorder recorder = new Recorder();

        PermissionHelper.createRequester(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .requestCode(200).callback(recorder).start();

        // Only the missing permission is asked for, through the permission screen.
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The test delivers the system's answer itself, passing back the recorded request code and
        // a denial for the single asked permission.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(200, recorder.requestCode);
        // Only CAMERA is reported, and granted stays null although WRITE_EXTERNAL_STORAGE was
        // held, so a mixed request reports just the refusal.
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), recorder.denied);
        assertNull(recorder.granted);
        // The permission screen finishes itself once it has reported.
        assertTrue(screen.isFinishing());
    }
}
