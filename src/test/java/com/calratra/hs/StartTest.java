/*
 * Launches the app as its manifest's launcher intent does and follows the chain of screens by
 * popping intents from the application's started-activity queue and building each with
 * Robolectric. Tests that pass the splash grant the four permissions first and advance the main
 * looper 700 ms; another refuses them through the permission screen, and one posts page-change
 * events to the main screen. show prints the visible, non-empty texts of a screen's window, so a
 * run logs what each screen displays.
 */
package com.calratra.hs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.FragmentManager;

import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_modle.eventbus.ChangePageEvent;
import com.calratra.hs.home.fragment.BrandFragment;
import com.calratra.hs.home.fragment.JLActivityFragment;
import com.calratra.hs.home.activity.GuideActivity;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.home.activity.SpalashActivity;
import com.zennotia.support.permission.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, from the manifest's launcher with the server stand-in running: the splash asks for
 * its permissions, then goes to the guide on the first launch and straight to the main screen
 * after that; a refusal ends the app. The first-launch test prints what each screen shows (the
 * README's start command).
 */
public class StartTest extends ServerTestBase {
    /**
     * Granted before launch in the tests that expect the splash to move on after its wait.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /** Launches the manifest's launcher, the splash, and returns it. */
    private Activity launch() throws ClassNotFoundException {
        // The launcher comes from the package manager rather than a named class, so the test
        // starts whatever the manifest declares.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(screen, launcher).setup().get());
    }

    /** The splash with its permissions granted, after its 700 ms wait: the screen it opened. */
    private Intent launchWithPermissions() throws ClassNotFoundException {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Activity splash = launch();
        // The paused main looper runs posts only when its clock is advanced; 700 ms lets the
        // splash's delayed step run and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() throws Exception {
        Intent guide = launchWithPermissions();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideScreen = show(Robolectric.buildActivity(GuideActivity.class, guide).setup().get());
        ViewPager pages = guideScreen.findViewById(R.id.guide_pager);
        View enter = guideScreen.findViewById(R.id.enter_button);
        // The enter button stays gone on the first page.
        assertEquals(View.GONE, enter.getVisibility());
        // the way in shows on the last page
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // Printed again so the log shows the last page with its enter button.
        show(guideScreen);
        enter.performClick();

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Entering the main screen also finishes the guide.
        assertTrue(guideScreen.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // printed once the home tab's first page is there, as a user sees it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView feed = home.findViewById(R.id.recycle);
        // The first product the server stores; waitFor polls until the feed, laid out 9000 tall so
        // many rows bind, shows its title.
        String first = server.store.list("products").get(0).get("title").getAsString();
        waitFor(() -> rows(feed, 9000).contains(first));
        show(home);
        // isEnterHome reports true once the main screen has been reached.
        assertTrue(MainApplication.isEnterHome());
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreen() throws Exception {
        // guideShow set in the config preferences marks the guide as seen, and the splash then
        // skips it; commit writes it before the launch reads it.
        app.getSharedPreferences("config", 0).edit().putBoolean("guideShow", true).commit();

        Intent main = launchWithPermissions();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aRefusedPermissionShowsTheDeniedDialogWhoseNoEndsTheApp() {
        // No permissions are granted here, so the splash starts the permission screen.
        SpalashActivity splash = Robolectric.buildActivity(SpalashActivity.class).setup().get();
        // asked for the first time: no rationale to show, so the permission screen opens again to ask
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The second permission screen is the one that sends the request.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Robolectric records the request instead of showing a system prompt; every permission in
        // it is answered denied and fed back as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);

        // The refusal shows this dialog, whose negative button reads 否.
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        View no = denied.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("否", ((TextView) no).getText().toString());
        no.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing no finishes the splash, which ends the app.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aChangePageEventSwitchesTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager tabs = main.getSupportFragmentManager();

        // ChangePageEvent(1) leads the main screen to show the fragment tagged tab1, a
        // BrandFragment.
        EventBus.getDefault().post(new ChangePageEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.findFragmentByTag("tab1") instanceof BrandFragment);

        // as the JL activity button asks
        EventBus.getDefault().post(new ChangePageEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.findFragmentByTag("tab2") instanceof JLActivityFragment);
        // Switching tabs hides the earlier fragment rather than removing it, so it stays found by
        // its tag.
        assertTrue(tabs.findFragmentByTag("tab1").isHidden());
        assertFalse(tabs.findFragmentByTag("tab2").isHidden());
    }

    /** Prints the screen's name and the texts it shows. */
    private static <T extends Activity> T show(T screen) {
        // Texts are gathered from the whole decor view, so the title bar and dialogs attached to
        // the window count too.
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + screen.getClass().getSimpleName() + ":" + texts);
        return screen;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not visible is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the line holds only what a user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
