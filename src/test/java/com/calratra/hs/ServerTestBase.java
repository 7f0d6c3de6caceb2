package com.calratra.hs;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calratra.hs.standin.ApiServer;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ApiConfig;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultCallback3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of tests that talk to the server: starts the stand-in once per test class and points
 * ApiConfig's base URL at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ApiServer server;
    protected Application app;

    @Before
    public void pointAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        // The server is static: it is started once and reused by every test of the class.
        // stopServer nulls it, so the next class, or a test after a mid-test stop, gets a new one.
        if (server == null) {
            server = new ApiServer(ApiConfig.aesKey, ApiConfig.encryptKey);
        }
        // These are set after init on every test, so the URLs point at this server whatever init
        // left in them.
        ApiConfig.baseUrl = server.url();
        ApiConfig.taobaoUrl = server.taobaoUrl();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Waits (at most 10 s) until the task is done, then runs what it posted to the main looper. */
    protected static <T> ResponseObservable<T> finish(ResponseObservable<T> task) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        task.subscribe(new ResultCallback3<T, Void>() {
            @Override
            public Void then(ResponseObservable<T> finished) {
                done.countDown();
                return null;
            }
        });
        // The test fails if the task has not finished within 10 s.
        assertTrue("no answer in time", done.await(10, TimeUnit.SECONDS));
        // Runs what the task posted to the main looper, so handlers on the UI executor have run by
        // the time finish returns.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    /** Signs the user in as the app does with the server's login answer. */
    protected void logInAs(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", user);
        assertTrue(LoginManager.getInstance(app).handleLoginResult(answer.toString(), false));
    }

    /** Runs the main looper until the server's answers make the condition true (at most 10 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock limit of 10 s, checked before each wait.
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("not in time", System.currentTimeMillis() < deadline);
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts a list shows, row by row, laid out on a screen of the given height. */
    protected static String rows(RecyclerView list, int height) {
        // Lays the list out 1080 wide and exactly this high. Only rows that fit become children,
        // so 9000 reaches rows that 1920 would leave out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
            // One line per laid-out row.
            texts.append('\n');
        }
        return texts.toString();
    }

    protected static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each text is followed by a space, including the last one in a row.
            texts.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
