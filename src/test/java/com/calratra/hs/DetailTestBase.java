package com.calratra.hs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the product detail tests: a signed-in user, a screen to open details from. */
public abstract class DetailTestBase extends ServerTestBase {
    /** The screen the details are opened from. */
    protected Activity host;

    @Before
    public void logInOnAScreen() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        logInAs(user());
    }

    protected static JsonObject user() {
        // This returns the server's own object, not a copy, so tests see later server changes such
        // as focusProducts.
        return server.store.list("users").get(0);
    }

    /** Runs the main looper until the condition holds (answers come on other threads); at most 10 s. */
    protected static void runUntil(BooleanSupplier condition) {
        // 10 s is 10,000,000,000 ns. nanoTime keeps going forward even if the wall clock is
        // changed.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each idle, so a condition that already holds costs
            // no looper run.
            assertTrue("not in time", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the screen the last startActivity asked for, and waits for its product. */
    protected <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The dialog shown before the start is kept so that only a new dialog ends the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle);
        // The wait stops on a filled list, a finishing screen, or a new dialog, such as the
        // removed-product offer.
        runUntil(() -> list.getChildCount() > 0 || activity.isFinishing() || ShadowDialog.getLatestDialog() != before);
        return activity;
    }
}
