/*
 * Drives the sign-in screens through Robolectric against the test server held by the base class.
 * Each test types into a screen's fields and clicks its buttons, then runs the main looper with
 * waitUntil until the background answer shows up in LoginManager, in a toast or as the next
 * started activity. Screens are chained by building each one from the intent the previous one
 * started (started, next), so tests open them in the order a user would. The setup resets the
 * shared login and server state first, so each test starts logged out, with the known password and
 * no SMS codes sent.
 */
package com.calratra.hs.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.ServerTestBase;
import com.calratra.hs.core_base.view.AutoWebView;
import com.calratra.hs.home.activity.MainActivity;
import com.calratra.hs.standin.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ApiConfig;
import unnamed.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, each job through its screen against the server stand-in: login by SMS code and by
 * password, register, forgotten and changed password, the privacy page.
 */
public class LoginTest extends ServerTestBase {
    /**
     * Phone of an existing user: SMS login expects it to get token-1001, and
     * registerRefusesATakenPhone expects registration to refuse it as taken.
     */
    private static final String PHONE = "13800000001";

    /**
     * Runs before every test. Two tests change this user's password, so it is put back to 123456.
     * Emptying the codes map means sendCode's containsKey wait can only be met by the code the
     * current test asked for.
     */
    @Before
    public void loggedOut() {
        LoginManager.getInstance(app).logout();
        server.store.userByMobile(PHONE).addProperty("password", "123456");
        server.store.smsCodes.clear();
    }

    /** The login screen, as go-to-login opens it (ActivityRouterTest follows that route). */
    private LoginActivity openLogin(boolean registerShown) {
        // The login screen reads toLoginTime when it is built, so this must be written before
        // buildActivity. With 0, registerWithTheInvitersCodeLogsIn expects the screen to start
        // registration on its own. With 1, tests go on from the login screen itself.
        app.getSharedPreferences("config", 0).edit().putLong("toLoginTime", registerShown ? 1 : 0).commit();
        // setup() takes the activity through create, start and resume, so its views exist and
        // respond to clicks.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The intent of the screen that was started last, which must be of this class. */
    private Intent started(Class<? extends Activity> screen) {
        // Each call takes one intent off the recorded queue. If no start was recorded it returns
        // null, and the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Builds the screen that was started last, which must be of this class. */
    private <T extends Activity> T next(Class<T> screen) {
        // Building from the recorded intent hands the new screen whatever extras the previous one
        // put in it.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Runs the main looper until the background answer has made the condition true (10 s at most). */
    private static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time because the answer is produced off the main thread,
        // and looper time does not bound that.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked only while the condition is still false, so a condition met on the last pass
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle() runs the tasks posted so far, including callbacks that network answers post
            // back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Asks for an SMS code on this screen and waits until the server has sent one. */
    private static String sendCode(Activity screen, int button, String phone) {
        // Clicks the send button, blocks until the server's map holds a code for the phone, then
        // returns it so the test can type it back or alter it.
        click(screen, button);
        waitUntil(() -> server.store.smsCodes.containsKey(phone));
        return server.store.smsCodes.get(phone);
    }

    private boolean loggedIn() {
        return LoginManager.getInstance(app).isLoggedIn();
    }

    @Test
    public void smsCodeLoginStoresTheSessionAndGoesHome() {
        LoginActivity login = openLogin(true);
        type(login, R.id.et_input_mobile, PHONE);
        String code = sendCode(login, R.id.tv_get_check_code, PHONE);
        type(login, R.id.et_input_check_code, code);
        click(login, R.id.btn_login);
        // Polls LoginManager until the answer handler has stored a session.
        waitUntil(this::loggedIn);

        // token-1001 is the token the server issues for PHONE's user.
        assertEquals("token-1001", LoginManager.getInstance(app).getLoginInfo().getUserToken());
        assertTrue(login.isFinishing());
        // The home screen must be the very next recorded start, since started consumes one intent
        // per call.
        started(MainActivity.class);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin(true);
        type(login, R.id.et_input_mobile, PHONE);
        String code = sendCode(login, R.id.tv_get_check_code, PHONE);
        // Appending a digit gives a code that cannot equal the one sent.
        type(login, R.id.et_input_check_code, code + "1");
        click(login, R.id.btn_login);
        // the screen's own toast, laid over its window
        waitUntil(() -> {
            TextView toast = login.getWindow().getDecorView().findViewById(R.id.tv_toast);
            return toast != null && "验证码错误".equals(toast.getText().toString());
        });

        // A refused code leaves no session and keeps the screen open for another try.
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyCall() {
        LoginActivity login = openLogin(true);
        // No phone is typed, so both clicks are refused at once with the same toast.
        click(login, R.id.tv_get_check_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_input_check_code, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // Runs anything still queued on the main thread, so the checks below would see a request
        // if the clicks had posted one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.store.smsCodes.isEmpty());
        assertFalse(loggedIn());
    }

    @Test
    public void passwordLoginGoesHome() {
        // tv_pwd_login starts the password screen, and next builds it from that intent.
        click(openLogin(true), R.id.tv_pwd_login);
        InputPwdLoginActivity login = next(InputPwdLoginActivity.class);
        type(login, R.id.et_input_mobile, PHONE);
        type(login, R.id.et_input_pwd, "123456");
        click(login, R.id.tv_login);
        waitUntil(this::loggedIn);
        // the answer is shown half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        started(MainActivity.class);
    }

    @Test
    public void aPasswordLoginWithoutAnswerEndsItsLoadingAndSaysSo() {
        click(openLogin(true), R.id.tv_pwd_login);
        InputPwdLoginActivity login = next(InputPwdLoginActivity.class);
        type(login, R.id.et_input_mobile, PHONE);
        type(login, R.id.et_input_pwd, "123456");
        // Nothing listens on port 1 of localhost, so the request fails without reaching the
        // server.
        ApiConfig.baseUrl = "http://localhost:1";
        click(login, R.id.tv_login);
        // The click shows the loading dialog synchronously, before any answer arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> {
            // Each pass also advances the looper clock by 100 ms, so delayed tasks posted after
            // the failure become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !loading.isShowing();
        });
        // A further 800 ms of looper time before the toast is read, so work scheduled after the
        // dismissal has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        assertEquals("暂时无法登陆", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
    }

    /** Opened by the first login screen; the phone's inviter is looked up when the field is left. */
    @Test
    public void registerWithTheInvitersCodeLogsIn() {
        // With toLoginTime 0 the login screen starts the register screen itself, so no click is
        // needed.
        LoginActivity login = openLogin(false);
        RegisterTabActivity register = next(RegisterTabActivity.class);
        String phone = "13800000009";
        TextView invite = register.findViewById(R.id.et_invite_code);
        type(register, R.id.et_input_mobile, phone);
        // Focusing the phone field and then the code field makes the phone field lose focus, which
        // is when the inviter is looked up.
        register.findViewById(R.id.et_input_mobile).requestFocus();
        register.findViewById(R.id.et_check_code).requestFocus();
        // A1001 is the inviter code the server returns for this new phone.
        waitUntil(() -> "A1001".equals(invite.getText().toString()));
        // Once filled from the server, the inviter field is locked against editing.
        assertFalse(invite.isEnabled());

        type(register, R.id.et_check_code, sendCode(register, R.id.tv_get_check_code, phone));
        type(register, R.id.et_input_pwd, "abcdef");
        click(register, R.id.tv_regist);
        waitUntil(this::loggedIn);

        // The user the server created must hold the stored token, the typed password and the
        // looked-up inviter code.
        JsonObject user = server.store.userByMobile(phone);
        assertEquals(user.get("userToken").getAsString(), LoginManager.getInstance(app).getLoginInfo().getUserToken());
        assertEquals("abcdef", user.get("password").getAsString());
        assertEquals("A1001", user.get("invitorCode").getAsString());
        assertTrue(register.isFinishing());
        // Registering also finishes the login screen that opened the register screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesATakenPhone() {
        click(openLogin(true), R.id.tv_goto_regist);
        RegisterTabActivity register = next(RegisterTabActivity.class);
        // The count is taken before registering, to show that the refused attempt adds no user.
        int users = server.store.list("users").size();
        type(register, R.id.et_input_mobile, PHONE);
        type(register, R.id.et_check_code, sendCode(register, R.id.tv_get_check_code, PHONE));
        type(register, R.id.et_input_pwd, "abcdef");
        click(register, R.id.tv_regist);
        // This message is read from the toast's view, which is a TextView here, rather than
        // through getTextOfLatestToast.
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && "该手机号已注册".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));

        assertEquals(users, server.store.list("users").size());
        assertFalse(loggedIn());
    }

    /** From password login: the SMS code and the new password reach the server in their places. */
    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        click(openLogin(true), R.id.tv_pwd_login);
        // Chained screens: login, then password login, then forgotten password, each built from
        // the intent the previous click started.
        click(next(InputPwdLoginActivity.class), R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.et_phone, PHONE);
        type(forget, R.id.et_verify_code, sendCode(forget, R.id.tv_send_code, PHONE));
        type(forget, R.id.et_password, "654321");
        type(forget, R.id.et_confirm_password, "654321");
        click(forget, R.id.btn_submit);
        waitUntil(this::loggedIn);

        // The reset stores the new password for this user on the server.
        assertEquals("654321", server.store.userByMobile(PHONE).get("password").getAsString());
        started(MainActivity.class);
    }

    @Test
    public void changedPasswordIsSavedForTheSignedInUser() {
        // Logs in without screens by handing LoginManager the same JSON shape a login answer has:
        // code 200, with the user's profile under data.
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", Store.profile(server.store.userByMobile(PHONE)));
        LoginManager.getInstance(app).handleLoginResult(answer.toString(), false);
        // from the settings screen
        ReSetPwdActivity.start(Robolectric.setupActivity(Activity.class));
        // start records the launch on the bare host activity; next builds the reset screen from
        // that launch.
        ReSetPwdActivity reset = next(ReSetPwdActivity.class);
        type(reset, R.id.et_old_input_pwd, "123456");
        type(reset, R.id.et_new_input_pwd, "654321");
        type(reset, R.id.et_new_input_pwd_sec, "654321");
        click(reset, R.id.tv_regist);
        // Success is detected by the reset screen finishing itself.
        waitUntil(reset::isFinishing);

        assertEquals("654321", server.store.userByMobile(PHONE).get("password").getAsString());
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPageLoadsThePolicy() {
        click(openLogin(true), R.id.tv_privacy);
        PrivacyActivity privacy = next(PrivacyActivity.class);

        WebView page = ((AutoWebView) privacy.findViewById(R.id.mWebView)).getWebView();
        // Robolectric's WebView shadow loads nothing; it only records the last URL asked for,
        // which is what is checked here.
        assertEquals("http://h5.app.example/privacyPolicy.html", shadowOf(page).getLastLoadedUrl());
    }
}
