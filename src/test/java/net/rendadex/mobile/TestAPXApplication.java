package net.rendadex.mobile;

import java.lang.reflect.Method;
import nativeclient.NativeClient;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric builds this in place of the manifest's APXApplication (the "Test" + name rule): the
 * same start, and after each test the library singletons the start fills are emptied, since they
 * outlive one test in a sandbox (Koin's GlobalContext, the native-client stand-in).
 */
public class TestAPXApplication extends APXApplication implements TestLifecycleApplication {
    /**
     * No per-test setup is needed, but the interface requires the hook.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
        NativeClient.reset();
    }
}
