package com.calratra.hs;

import android.app.Application;
import android.os.Looper;

import com.calratra.hs.standin.ApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ApiConfig;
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
        if (server == null) {
            server = new ApiServer(ApiConfig.aesKey, ApiConfig.encryptKey);
        }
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
        assertTrue("no answer in time", done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }
}
