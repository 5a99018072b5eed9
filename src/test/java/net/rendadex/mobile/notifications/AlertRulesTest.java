/*
 * Tests two paths to the cloud: the device push token registered after sign-in, and alert rule
 * switches in NotificationSettingsActivity. For a switch the cloud refuses, the test points the
 * custom target at a server that has been stopped. It expects unique work named
 * update_alert_rule_ar-2 to be enqueued while the server keeps the old value. It then restores the
 * URL, releases the work's constraints and expects the worker to deliver the change. A switch the
 * cloud accepts at once must leave no pending work for its rule.
 */
package net.rendadex.mobile.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import account.ConfigProvider;
import account.LoginState;
import app.cloud.CloudTarget;
import com.google.firebase.messaging.FirebaseMessaging;
import connection.ConnectionStatus;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.ConnectionStatusListener;
import net.rendadex.mobile.ui.notifications.NotificationSettingsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import standin.cloud.CloudServer;
import net.rendadex.mobile.StandInCloudTest;

/** The push token is registered with the cloud; alert rule switches reach it, later when refused. */
@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest extends StandInCloudTest {

    @Test
    public void pushTokenIsRegisteredAfterSignIn() throws Exception {
        signIn();
        // getResult throws IllegalStateException if the token task has not completed.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> server.pushRegistrations().stream().anyMatch(r -> token.equals(r.get("deviceToken"))));
        // The first registration is checked, so the awaited token's registration is expected to be
        // the only or earliest one.
        Map<String, Object> registration = server.pushRegistrations().get(0);
        assertEquals("net.rendadex.mobile", registration.get("applicationBundleId"));
        assertEquals("alice@lakeside.example", registration.get("user"));
    }

    @Test
    public void refusedAlertRuleSwitchIsSentByTheWorkerLater() throws Exception {
        // SynchronousExecutor runs workers on the calling thread, so a released worker needs no
        // background thread to finish.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        signIn();
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        // Both counts are needed: the adapter may hold rows before the RecyclerView has laid out
        // the child views read below.
        await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Rules by name: After-hours motion (ar-1, on), Back door opened (ar-2, off), Reception motion (ar-3).
        View backDoor = list.getChildAt(1);
        assertEquals("Back door opened", ((TextView) backDoor.findViewById(R.id.alert_rule_name_textview)).getText().toString());
        Switch backDoorSwitch = backDoor.findViewById(R.id.alert_rule_enabled_switch);
        assertFalse(backDoorSwitch.isChecked());

        // The cloud can't be reached: the switch is kept and a retry is queued.
        CloudServer closed = CloudServer.start(new File("stubs/cloud-data.json"));
        closed.stop();
        // Only the preference changes; the target stays CloudTarget.Custom.
        context.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", closed.url()).commit();
        backDoorSwitch.performClick();
        WorkManager workManager = WorkManager.getInstance(context);
        await(() -> workInfo(workManager) != null);
        WorkInfo queued = workInfo(workManager);
        // ENQUEUED: the retry waits on its constraints until the test driver releases them.
        assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
        assertFalse(server.alertRuleEnabled("ar-2"));

        // Back online: the worker sends the stored switch.
        context.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit();
        // Marks the queued work's constraints as met so WorkManager runs it now.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(queued.getId());
        await(() -> workInfo(workManager).getState() == WorkInfo.State.SUCCEEDED);
        assertTrue(server.alertRuleEnabled("ar-2"));

        // Accepted at once: nothing is queued for that rule.
        View reception = list.getChildAt(2);
        ((Switch) reception.findViewById(R.id.alert_rule_enabled_switch)).performClick();
        await(() -> !server.alertRuleEnabled("ar-3"));
        List<WorkInfo> none = workManager.getWorkInfosForUniqueWork("update_alert_rule_ar-3").get();
        // Either no unique work exists for ar-3, or its first record is cancelled.
        assertTrue(none.isEmpty() || none.get(0).getState() == WorkInfo.State.CANCELLED);
    }

    /**
     * Returns the first record of the unique work for ar-2, or null when none exists. get blocks
     * on the future, and any failure becomes an AssertionError.
     */
    private static WorkInfo workInfo(WorkManager workManager) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("update_alert_rule_ar-2").get();
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
