/*
 * Runs checkForUpdate with the plain Application class in GlobalScope on the unconfined
 * dispatcher, then pumps the main looper until the job ends. The wait is at most 250 × 20 ms,
 * about 5 seconds. The test then requires that the job has completed and that no alert dialog was
 * ever shown.
 */
package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app-update check with the real Play library: no store answers here, so no prompt shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateCheckTest {
    @Test
    public void checkWithoutStoreEndsWithoutPrompt() throws Exception {
        AppUpdatePrompt prompt = new AppUpdatePrompt(RuntimeEnvironment.getApplication());
        Job check = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
            (scope, continuation) -> AppUpdateCheckKt.checkForUpdate(prompt, 0, (Continuation<? super Unit>) continuation));
        // Idling the main looper runs the callbacks the update library posts there; the sleep
        // gives its background work time to answer.
        for (int i = 0; i < 250 && !check.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(check.isCompleted());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
