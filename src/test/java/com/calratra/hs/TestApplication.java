package com.calratra.hs;

import com.calratra.hs.application.bugly.SampleApplication;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's own Application for every test (robolectric.properties). Robolectric makes a new
 * Application for each test in one process, while MainApplication installs the default EventBus
 * once per process: the default bus is dropped after each test, so the next start installs it.
 */
public class TestApplication extends SampleApplication implements TestLifecycleApplication {

    /**
     * Nothing to do before a test.
     */
    @Override
    public void beforeTest(Method method) {
    }

    /**
     * Nothing to do when the test object is prepared.
     */
    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Clears EventBus's private static default so that the next getDefault() builds a new bus.
        // If the field is renamed, this throws and every test fails after it.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
