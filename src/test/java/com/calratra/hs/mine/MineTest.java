/*
 * Drives the mine tab and the screens it opens under Robolectric, as the first user in the test
 * server's store, and checks both what the screens show and what lands in that store. Before each
 * test, logIn keeps a reference to the stored user record and logs in with a deep copy of it.
 * Assertions on user therefore see only what the server wrote, not what the app changed locally. A
 * screen is reached by clicking an entry and then calling opened, which takes the next started
 * intent, checks its target class and builds that activity from it. Each click that starts a
 * screen must be matched by an opened call, in the same order. Server round trips are awaited with
 * waitFor from the base class.
 */
package com.calratra.hs.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.login.LoginActivity;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.application.VersionDownloadHelper;
import com.calratra.hs.core_base.activity.CropImgActivity;
import com.calratra.hs.home.activity.BindInviteCodeActivity;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.set.UserSetActivity;
import com.calratra.hs.user.activity.AboutUsActivity;
import com.calratra.hs.user.activity.CommandQuestionActivity;
import com.calratra.hs.user.activity.GetNewTipActivity;
import com.calratra.hs.home.activity.MemberLevelActivity;
import com.calratra.hs.home.homeWidget.DiamandCardView;
import com.calratra.hs.home.homeWidget.GoldCardView;
import com.calratra.hs.home.homeWidget.SilverCardView;
import com.calratra.hs.user.activity.GetRedPacketRuleActivity;
import com.calratra.hs.userguide.UserGuideActivity;
import com.calratra.hs.userguide.UserGuideDetailActivity;
import com.calratra.hs.user.activity.EditUserActivity;
import com.calratra.hs.user.activity.TaoIntegrateActivity;
import com.calratra.hs.user.feedback.FeedBackActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.LoginManager;
import unnamed.MemberLevelDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine area's screens with user 1001 logged in, against the server stand-in.
 */
public class MineTest extends ServerTestBase {
    /**
     * The live record inside the server store, not a copy: server-side updates to this user show
     * up here, and the tests read fields such as nickname, integral and headImage from it.
     */
    private JsonObject user;

    @Before
    public void logIn() {
        // The tests assume the first stored user is the one whose name, invite code and savings
        // the mine tab is expected to show.
        user = server.store.list("users").get(0);
        // A deep copy, so the login info and the server record can diverge; a later assertion on
        // user can then only pass through a real server write.
        logInAs(user.deepCopy());
    }

    /** The main screen, which the mine tab's entries start from. */
    private Activity host() {
        // Builds and fully sets up a new main screen on each call; the tests use it only as the
        // context that starts the screen under test.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen the last start asked for. */
    private <T extends Activity> T opened(Class<T> screen) {
        // Takes the intent off the application shadow's queue, so each recorded start can be
        // opened once, and starts made by any screen are read here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the activity from the recorded intent hands the new screen the same extras it
        // would get on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search in child order that returns the first TextView, including subclasses such
     * as Button, whose text equals the given string exactly; null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Only groups are descended into, and the first match found in a child ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main screen on its mine tab. */
    private MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Relies on the layout placing the bottom bar as the second child of the parent of
        // root_content.
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.root_content).getParent()).getChildAt(1);
        // The sixth bottom-bar item is the one the tests treat as the mine tab.
        bottomBar.getChildAt(5).performClick();
        // Runs the queued fragment transaction so the mine tab's views exist before the caller
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theMineTabShowsTheUserAndOpensEachEntry() throws Exception {
        // Changed before mineTab builds the screen, so the tab reads the unbound state when it is
        // created.
        LoginManager.getInstance(app).getLoginInfo().setBindInviteCode(false);
        MainActivity main = mineTab();
        assertEquals("小明", text(main, R.id.tv_user_name));
        assertEquals("邀请码：A1001", text(main, R.id.tv_invite_code));
        assertEquals("30.00", text(main, R.id.tv_save_money));
        // Parallel to screens: clicking entries[i] must open screens[i], and both arrays hold nine
        // items.
        int[] entries = {R.id.iv_goto_set, R.id.ll_tao_points, R.id.ll_user_level, R.id.ll_invite_code, R.id.ll_suggestion,
                R.id.ll_new_guide, R.id.ll_normal_question, R.id.ll_get_new_tips, R.id.ll_about_app};
        Class<?>[] screens = {UserSetActivity.class, TaoIntegrateActivity.class, MemberLevelActivity.class, BindInviteCodeActivity.class,
                FeedBackActivity.class, UserGuideActivity.class, CommandQuestionActivity.class, GetNewTipActivity.class, AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // asSubclass turns the wildcard class into one opened accepts and fails at runtime if
            // a listed class is not an Activity.
            opened(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void editingTheNicknameChangesItOnTheServerAndTheMineTab() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.iv_goto_set).performClick();
        opened(UserSetActivity.class).findViewById(R.id.fl_user_info).performClick();
        EditUserActivity edit = opened(EditUserActivity.class);
        EditText nickname = edit.findViewById(R.id.nickname_edit);
        assertEquals("小明", nickname.getText().toString());
        // The sequence of focus, text change and focus loss is what the edit screen is expected to
        // react to; setText alone is not shown to trigger a save.
        nickname.requestFocus();
        nickname.setText("大明");
        nickname.clearFocus();
        // The server record is checked first, then the still-running main screen, which must
        // refresh its name after the edit.
        waitFor(() -> "大明".equals(user.get("nickname").getAsString()));
        waitFor(() -> "大明".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void aCroppedAvatarIsUploaded() throws Exception {
        // A mounted external storage and granted permissions let the picker go straight to the
        // gallery without a permission request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 400×300 PNG in the app's cache acts as the image the gallery returns.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        EditUserActivity.start(host());
        EditUserActivity edit = opened(EditUserActivity.class);
        edit.findViewById(R.id.avatar_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_choose_img_from_album).performClick();
        // The gallery is started for a result from the edit screen, so it is read from that
        // activity's shadow rather than from opened.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Returns the picked file's URI to the edit screen as the gallery would, which makes it
        // start the crop screen next.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent cropping = shadowOf(edit).getNextStartedActivityForResult().intent;
        CropImgActivity crop = Robolectric.buildActivity(CropImgActivity.class, cropping).setup().get();
        // The confirm button is found by its label, since no id is used for it here.
        View confirm = withText(crop.getWindow().getDecorView(), "确定");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Hands the crop screen's own result intent back to the edit screen, which then uploads
        // the cropped file.
        shadowOf(edit).receiveResult(cropping, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // headImage is expected to start empty in the store and becomes the upload's key once the
        // upload completes.
        waitFor(() -> !user.get("headImage").getAsString().isEmpty());
        // The crop result carries the URI of the file it wrote under the saveUri extra.
        Uri saved = shadowOf(crop).getResultIntent().getParcelableExtra("saveUri");
        byte[] cropped = java.nio.file.Files.readAllBytes(new File(saved.getPath()).toPath());
        // The server's upload map, keyed by the stored headImage value, must hold exactly the
        // bytes of the cropped file.
        assertArrayEquals(cropped, server.store.uploads.get(user.get("headImage").getAsString()));
        waitFor(() -> user.get("headImage").getAsString().equals(LoginManager.getInstance(app).getLoginInfo().getPortraitPath()));
    }

    @Test
    public void theCameraWritesItsPhotoThroughTheAppsFileProvider() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EditUserActivity.start(host());
        EditUserActivity edit = opened(EditUserActivity.class);
        edit.findViewById(R.id.avatar_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img_from_camera).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo target must be a content URI under the app's FileProvider authority, not a
        // plain file URI.
        assertEquals("com.calratra.hs.provider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    }

    @Test
    public void signingInTwiceInOneDayIsRefusedTheSecondTime() throws Exception {
        int before = user.get("integral").getAsInt();
        TaoIntegrateActivity.start(host(), true);
        TaoIntegrateActivity points = opened(TaoIntegrateActivity.class);
        Dialog signUp = null;
        // Scans every shown dialog, and the last one holding the sign-in button is used.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.btn_sign_up) != null) {
                signUp = shown;
            }
        }
        signUp.findViewById(R.id.btn_sign_up).performClick();
        // One sign-in adds 10 points on the server; for example, a starting value of 50 must reach
        // 60.
        waitFor(() -> user.get("integral").getAsInt() == before + 10);
        // The login info holds the points as a string, so the expected number is compared in
        // string form.
        waitFor(() -> String.valueOf(before + 10).equals(LoginManager.getInstance(app).getLoginInfo().getIntegral()));

        // the same day on another device (no local mark): the server refuses
        app.getSharedPreferences("config", 0).edit().clear().commit();
        signUp.findViewById(R.id.btn_sign_up).performClick();
        // showedToast matches any toast shown so far, not only the latest one.
        waitFor(() -> ShadowToast.showedToast("今日已签到"));
        // The refused second sign-in must leave the server's points at before + 10.
        assertEquals(before + 10, user.get("integral").getAsInt());
    }

    @Test
    public void bindingAnInviterByCodeHappensOnce() throws Exception {
        // Cloned from the logged-in user so the inviter has every field the server reads; only id,
        // token and invite code are changed.
        JsonObject inviter = user.deepCopy();
        inviter.addProperty("userID", "1002");
        inviter.addProperty("userToken", "token-1002");
        inviter.addProperty("inviteCode", "A1002");
        server.store.data.getAsJsonArray("users").add(inviter);

        BindInviteCodeActivity.start(host());
        BindInviteCodeActivity bind = opened(BindInviteCodeActivity.class);
        ((EditText) bind.findViewById(R.id.et_invite_code)).setText("A1002");
        bind.findViewById(R.id.tv_bind).performClick();
        // The binding screen finishing marks a successful bind.
        waitFor(() -> bind.isFinishing());
        // The server record stores the flag as bingInviteCode and the bound code as invitorCode.
        assertTrue(user.get("bingInviteCode").getAsBoolean());
        assertEquals("A1002", user.get("invitorCode").getAsString());
        assertTrue(LoginManager.getInstance(app).getLoginInfo().isBingInviteCode());
    }

    @Test
    public void feedbackIsKeptAndAnEmptyOneIsNotSent() throws Exception {
        FeedBackActivity.start(host());
        FeedBackActivity feedback = opened(FeedBackActivity.class);
        // The empty submission is checked without waitFor, so the refusal is shown on the main
        // thread without a server call.
        feedback.findViewById(R.id.tv_commit).performClick();
        assertTrue(ShadowToast.showedToast("请输入具体反馈内容"));

        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("搜索太慢");
        feedback.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowToast.showedToast("提交成功！"));
        // Feedback is kept under mine.feedback, with the text in the context field.
        JsonObject kept = server.store.data.getAsJsonObject("mine").getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("1001", "搜索太慢"), Arrays.asList(kept.get("userID").getAsString(), kept.get("context").getAsString()));
        // One stored entry shows that the earlier empty submission did not reach the server.
        assertEquals(1, server.store.data.getAsJsonObject("mine").getAsJsonArray("feedback").size());
    }

    @Test
    public void theLevelUpDialogOpensTheCardsWithTheUsersLevelInFront() throws Exception {
        // The login info's level is set to the same name the dialog shows.
        LoginManager.getInstance(app).getLoginInfo().setMemberLevel("VIP会员");
        MemberLevelDialog dialog = new MemberLevelDialog(host());
        dialog.setLevelName("VIP会员");
        dialog.show();
        dialog.findViewById(R.id.btn_to_show_right).performClick();
        MemberLevelActivity level = opened(MemberLevelActivity.class);
        ViewGroup cards = level.findViewById(R.id.swipe);
        // For this level the card stack is expected to hold the silver, diamond and gold cards as
        // its first three children, in that order.
        assertEquals(Arrays.asList(SilverCardView.class, DiamandCardView.class, GoldCardView.class),
                Arrays.asList(cards.getChildAt(0).getClass(), cards.getChildAt(1).getClass(), cards.getChildAt(2).getClass()));
        level.findViewById(R.id.tv_activity_rule).performClick();
        opened(GetRedPacketRuleActivity.class);
    }

    @Test
    public void theUserGuideOpensEachTextAndTheRulePage() throws Exception {
        UserGuideActivity.launch(host());
        UserGuideActivity guide = opened(UserGuideActivity.class);
        guide.findViewById(R.id.ll_what_is_coupon).performClick();
        // The detail screen shows the chosen entry's title in tv_guide_detail.
        UserGuideDetailActivity detail = opened(UserGuideDetailActivity.class);
        assertEquals("什么是淘宝/天猫超值优惠券？", ((TextView) detail.findViewById(R.id.tv_guide_detail)).getText().toString());

        // a second guide screen: one screen starts the same screen at most once in 500 ms
        UserGuideActivity.launch(guide);
        // The second guide screen is built from the start the first guide made.
        guide = opened(UserGuideActivity.class);
        guide.findViewById(R.id.ll_red_packet_rule).performClick();
        UserGuideDetailActivity rule = opened(UserGuideDetailActivity.class);
        // The rule page uses a layout without tv_guide_detail, so the lookup returns null.
        assertEquals(null, rule.findViewById(R.id.tv_guide_detail));
    }

    @Test
    public void settingsFindTheNewVersionClearTheCacheAndLogOutToTheHomeTab() throws Exception {
        // The server reports version 1.1, which the update check is expected to treat as new.
        server.store.data.getAsJsonObject("version").addProperty("androidVerson", "1.1");
        // a fresh process: the settings screen fetches the newest version when it opens
        unnamed.ApiConfig.latestVersion = null;
        // A 2048-byte file in the cache gives the clear-cache action something to delete.
        File cached = new File(app.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // the system binds the download service for the update dialog
        VersionDownloadHelper downloads = Robolectric.buildService(VersionDownloadHelper.class).create().get();
        // Routes the bind request for the download service to this service's binder, since no real
        // service runs here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VersionDownloadHelper.class), downloads.onBind(new Intent()));
        // The controller is kept so the main screen can later be paused, stopped, restarted and
        // resumed like a real back stack.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) ((ViewGroup) main.get().findViewById(R.id.root_content).getParent()).getChildAt(1)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.iv_goto_set).performClick();
        // Moves the main screen to the stopped state, as when settings covers it.
        main.pause().stop();
        UserSetActivity settings = opened(UserSetActivity.class);
        settings.findViewById(R.id.fl_check_update).performClick();
        // Waits until the latest dialog is the update dialog, since it appears only after the
        // version fetch returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_version) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_version)).getText().toString().endsWith("新版本号为：1.1"));

        settings.findViewById(R.id.ll_clean_cache).performClick();
        // Clearing the cache must delete the file and show a size of "0 B".
        assertTrue(!cached.exists());
        assertEquals("0 B", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());

        settings.findViewById(R.id.tv_log_out).performClick();
        waitFor(() -> !LoginManager.getInstance(app).isLoggedIn());
        // After logout the same button switches to the login label.
        assertEquals("登录", ((TextView) settings.findViewById(R.id.tv_log_out)).getText().toString());
        // back on the main screen, the logged-out mine tab gives way to the home tab and to login
        shadowOf(app).clearNextStartedActivities();
        // Bringing the main screen back while logged out must start the login screen and switch to
        // the first tab.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.root_content).getParent()).getChildAt(1);
        assertTrue(bottomBar.getChildAt(0).isSelected());
        // The mine tab's fragment is tagged tab5 and must be hidden, not only deselected.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("tab5").isHidden());
    }
}
