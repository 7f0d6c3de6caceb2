package unnamed;

import android.app.Application;
import android.content.Intent;

import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    /**
     * Go-to-login asks one-click sign-in first; the sign-in service (stand-in) has none to offer,
     * so the caller's intent opens the login screen, with what the caller put in it.
     */
    @Test
    public void aLoggedOutUserIsSentToTheLoginScreenWithTheCallersIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Guards the premise: the route under test is the logged-out one, so the test must start
        // with no stored login.
        assertFalse(LoginManager.getInstance(app).isLoggedIn());
        Intent afterLogin = new Intent().putExtra("target", "EditUserActivity");

        MainApplication.getActivityJumpManager().jumpToLogin(app, afterLogin);

        // Null when nothing was started, so a missing start fails at the next line rather than
        // here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("EditUserActivity", started.getStringExtra("target"));
        // A mask, not an equality check, so any other flags on the intent don't fail the test.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }
}
