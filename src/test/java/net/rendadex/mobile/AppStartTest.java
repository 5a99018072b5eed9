/*
 * Robolectric tests that start the app as the device would, through the manifest's Application and
 * launcher activity, then check what start-up sets up. They cover the Koin graph, the crash
 * reporter and its plugin, the notification channel, and the version-keyed upgrade steps,
 * including moving old login preferences into the account. They also cover the launcher screen and
 * the invalid-event dialog shown for broken view links. Koin's global context is shared across
 * tests, so it is stopped after each one, and before any manual rerun of onCreate.
 */
package net.rendadex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import accountlist.ArmDisarmFragment;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;
import android.view.View;
import app.database.LocalDeviceDao;
import com.bugsnag.android.Bugsnag;
import crash.SessionStoreLookup;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import nativeclient.NativeSession;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.ui.MainActivity;
import net.rendadex.mobile.ui.toolbar.AppToolbar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app starts as the phone starts it: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Koin is stopped so the next Application start can start it again, and NativeClient is reset
     * with it so per-account sessions do not leak between tests.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        NativeClient.reset();
    }

    // Robolectric builds TestAPXApplication, the manifest's APXApplication with test hooks.
    private static APXApplication app() {
        return (APXApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Fetches the CloudAccount from the running global Koin container. The Kotlin API wants a
     * KClass, and the two nulls mean no qualifier and no parameters. This only works while Koin is
     * started.
     */
    private static CloudAccount account() {
        Koin koin = GlobalContext.INSTANCE.get();
        return (CloudAccount) koin.get(Reflection.getOrCreateKotlinClass(CloudAccount.class), null, null);
    }

    @Test
    public void applicationSetsUpKoinCrashReporterChannelAndVersion() {
        APXApplication app = app();
        CloudAccount account = account();
        // An identity check, so Koin was handed this exact Application as its context.
        assertSame(app, account.getContext());
        // The database and its DAOs are declared too.
        assertNotNull(GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(LocalDeviceDao.class), null, null));
        // The native client stand-in was initialised with the cloud root and the app's version.
        NativeSession session = NativeClient.sessionOf(account);
        assertEquals("https://cloud.example/", session.getCloudApiRoot());
        assertEquals("3.1.3.313004", session.getSoftver());

        assertTrue(Bugsnag.isStarted());
        // The crash reporter must be running and configured with a SessionStoreLookup among its
        // plugins.
        assertTrue(Bugsnag.getClient().getConfig().getPlugins().stream().anyMatch(p -> p instanceof SessionStoreLookup));

        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("VideoAlerts");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // The channel's visible name comes from a string resource, so it follows the device
        // locale.
        assertEquals(app.getString(R.string.channel_alert_rules), channel.getName().toString());

        // Mode 0 is private mode. After start, the stored check version equals the running app's
        // version.
        SharedPreferences prefs = app.getSharedPreferences("oe_prefs", 0);
        assertEquals("3.1.3.313004", prefs.getString("last_update_check_version", null));
        // A fresh install runs every upgrade step, so auto reconnect is on.
        assertTrue(prefs.getBoolean("reconnect_last_recorder_enabled", false));
    }

    @Test
    public void upgradeStepsRunOncePerVersion() {
        APXApplication app = app();
        SharedPreferences prefs = app.getSharedPreferences("oe_prefs", 0);
        // commit rather than apply, so the value is on disk before onCreate reads it.
        prefs.edit().putBoolean("reconnect_last_recorder_enabled", false).commit();

        // The same version again: no step runs.
        GlobalContext.INSTANCE.stopKoin();
        // onCreate is called by hand to simulate a new start. Koin was stopped just above because
        // starting an already started global context throws.
        app.onCreate();
        // The default is true, so a missing key would fail too. The stored false survives, showing
        // no step rewrote it.
        assertFalse(prefs.getBoolean("reconnect_last_recorder_enabled", true));

        // From a version that had auto reconnect but not locations: only the locations step runs,
        // which moves the old login preferences into the account.
        prefs.edit()
            .putString("last_update_check_version", "3.0.5.0")
            .putString("ows_username", "alice@example.com")
            .putString("alice@example.com", "token-1")
            .putString("mfa_login_token", "mfa-1")
            .putString("reconnect_last_recorder_id", "7")
            .commit();
        // The stored version is older than the current one, so start-up runs the steps added after
        // it.
        GlobalContext.INSTANCE.stopKoin();
        app.onCreate();
        CloudAccount account = account();
        assertEquals("alice@example.com", account.getUsername());
        assertEquals("token-1", account.getPassword());
        assertEquals("mfa-1", account.getMfaToken());
        // The moved MFA token also reaches the native session tied to the account.
        assertEquals("mfa-1", NativeClient.sessionOf(account).getMfaToken());
        // The old keys, including the one named after the username itself, are removed once moved.
        assertNull(prefs.getString("ows_username", null));
        assertNull(prefs.getString("alice@example.com", null));
        assertNull(prefs.getString("mfa_login_token", null));
        assertNull(prefs.getString("reconnect_last_recorder_id", null));
        // Still false: the auto reconnect step was skipped because the older version already had
        // it.
        assertFalse(prefs.getBoolean("reconnect_last_recorder_enabled", true));
        // The version stamp is moved up, so the next start runs no step.
        assertEquals("3.1.3.313004", prefs.getString("last_update_check_version", null));
    }

    @Test
    public void launcherShowsToolbarAndLocationList() {
        APXApplication app = app();
        // The package manager resolves the activity the manifest marks as launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        // setup drives create, start, post-create, resume and makes the window visible. Idling the
        // looper then runs work those callbacks posted.
        ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();

        AppToolbar toolbar = activity.findViewById(R.id.appToolbar);
        // Title, overflow shown and no navigation icon: the toolbar is in its root-screen state.
        assertEquals(app.getString(R.string.account_list_select_location), toolbar.getBinding().titleText.getText().toString());
        assertEquals(View.VISIBLE, toolbar.getBinding().overflowButton.getVisibility());
        assertEquals(View.GONE, toolbar.getBinding().navIcon.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) instanceof ArmDisarmFragment);
        assertTrue(activity.isInForeground());
        // The update check runs at start; with no store answering it shows no prompt.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Tears the activity down so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void videoLinkWithoutLocationShowsInvalidEvent() {
        APXApplication app = app();
        // Holds the dialog from the previous link, so each link must raise its own dialog rather
        // than the test seeing an earlier one again.
        android.app.AlertDialog previous = null;
        // No place; no query at all; a time that is no number; a device link whose key has no value.
        for (String address : new String[] {
                "https://app.vendor.example/video/redirect?time=1700000000000&cams=cam-1,cam-2",
                "https://app.vendor.example/video/redirect",
                "https://app.vendor.example/video/redirect?time=soon&cams=cam-1&locationId=loc-1&tenantId=eu-1",
                "https://app.vendor.example/device/video?i=adc-5001&d=nvr-1&dc&t=1700000000"}) {
            // An ACTION_VIEW intent with the link as its data, the way a browser or notification
            // would deliver it.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            Robolectric.buildActivity(MainActivity.class, link).setup();
            ShadowLooper.idleMainLooper();
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The address is the failure message, naming which link broke.
            assertNotNull(address, dialog);
            assertNotSame(address, previous, dialog);
            // The dialog's message text must be the invalid-event string for every link.
            assertEquals(address, app.getString(R.string.event_invalid_data),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            previous = dialog;
        }
    }
}
