/*
 * Exercises the screens reached from the overflow menu and the hidden support tools under
 * Robolectric. Results are checked in the oe_prefs preferences, in the Koin ConfigProvider, and in
 * the intents of started activities. Tests that depend on a stored value seed oe_prefs before
 * building the screen. @After stops Koin and resets NativeClient, so each test builds its screens
 * against a fresh context.
 */
package net.rendadex.mobile.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import account.ConfigProvider;
import app.cloud.CloudTarget;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Reflection;
import menu.MenuHelper;
import nativeclient.NativeClient;
import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.SupportToolsActivity;
import net.rendadex.mobile.ui.about.AboutActivity;
import net.rendadex.mobile.ui.login.LoginActivity;
import net.rendadex.mobile.ui.util.SegmentedControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** The settings screens of the overflow menu and the hidden support tools. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        NativeClient.reset();
    }

    /**
     * The same preferences file the screens read and write, opened in private mode.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0);
    }

    @Test
    public void optionsSwitchStoresAutoReconnect() {
        // Seeded before the screen is built, so the switch must start checked.
        prefs().edit().putBoolean("reconnect_last_recorder_enabled", true).commit();
        OptionsSettingsActivity activity = Robolectric.buildActivity(OptionsSettingsActivity.class).setup().get();
        Switch autoReconnect = activity.findViewById(R.id.options_auto_reconnect_switch);
        assertTrue(autoReconnect.isChecked());

        autoReconnect.performClick();

        // The default is true, so the check passes only if the click wrote false.
        assertFalse(prefs().getBoolean("reconnect_last_recorder_enabled", true));
        // A new screen (as after a restart) shows the stored state.
        OptionsSettingsActivity reopened = Robolectric.buildActivity(OptionsSettingsActivity.class).setup().get();
        assertFalse(((Switch) reopened.findViewById(R.id.options_auto_reconnect_switch)).isChecked());
    }

    @Test
    public void aboutShowsVersionAndOpensLicence() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 3.1.3 (313004)",
            ((TextView) activity.findViewById(R.id.about_version_text_view)).getText().toString());

        activity.findViewById(R.id.about_license_agreements).performClick();

        // The licence row starts an ACTION_VIEW intent with the agreements page as its data.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.vendor.example/licenseagreements", browser.getDataString());
    }

    @Test
    public void twoFingerHoldOnLoginButtonsOpensSupportTools() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View buttons = activity.findViewById(R.id.login_button_group);
        long now = SystemClock.uptimeMillis();
        // Two pointers: the second gets id 1 so the ids differ, and both sets of coordinates stay
        // at the origin.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        buttons.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        // Pointer index 1 is shifted into the action bits to mark the second finger going down,
        // and the pointer count rises from 1 to 2. No up event follows, so both fingers stay down.
        buttons.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));

        // Idles the looper across 5 s of simulated time, so a delayed callback for the hold runs
        // without real waiting.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(SupportToolsActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportToolsSaveTheCustomCloudUrl() {
        ActivityController<SupportToolsActivity> controller = Robolectric.buildActivity(SupportToolsActivity.class).setup();
        SupportToolsActivity activity = controller.get();
        SegmentedControl target = activity.findViewById(R.id.support_tools_ws_target);
        EditText customUrl = activity.findViewById(R.id.support_tools_custom_ws_url_edittext);

        // The segment for the custom target is picked by CloudTarget.Custom's index.
        target.getSegments().get(CloudTarget.Custom.getIndex()).performClick();
        customUrl.setText("http://127.0.0.1:8080/");
        // Dismissing through the menu item stores the entered URL and finishes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.support_tools_dismiss));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals("http://127.0.0.1:8080/", prefs().getString("cloud_api_custom_target", null));
        ConfigProvider config = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ConfigProvider.class), null, null);
        assertEquals(CloudTarget.Custom, config.getTarget().getValue());
        // The URL builder yields exactly the stored URL, trailing slash included.
        assertEquals("http://127.0.0.1:8080/", config.urlBuilder().build().toString());
    }

    @Test
    public void supportToolsRefuseAnEmptyCustomUrl() {
        SupportToolsActivity activity = Robolectric.buildActivity(SupportToolsActivity.class).setup().get();
        SegmentedControl target = activity.findViewById(R.id.support_tools_ws_target);
        EditText customUrl = activity.findViewById(R.id.support_tools_custom_ws_url_edittext);

        target.getSegments().get(CloudTarget.Custom.getIndex()).performClick();
        customUrl.setText("");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.support_tools_dismiss));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals("", prefs().getString("cloud_api_custom_target", null));
        ConfigProvider config = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ConfigProvider.class), null, null);
        // The empty URL is still stored, but the target falls back to Production instead of
        // Custom.
        assertEquals(CloudTarget.Production, config.getTarget().getValue());
    }

    @Test
    public void supportToolsDebugSwitchesAreStored() {
        // Each switch is clicked once from its off state. The false defaults below make each check
        // pass only if true was written.
        SupportToolsActivity activity = Robolectric.buildActivity(SupportToolsActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.support_tools_camera_refresh_switch)).performClick();
        ((Switch) activity.findViewById(R.id.support_tools_mfa_switch)).performClick();
        ((Switch) activity.findViewById(R.id.support_tools_app_update_switch)).performClick();
        ((Switch) activity.findViewById(R.id.support_tools_two_way_audio_switch)).performClick();

        assertTrue(prefs().getBoolean("debug_camera_refresh", false));
        assertTrue(prefs().getBoolean("debug_ows_mfa", false));
        // The MFA switch also shows up on the cloud account the screen holds. The two-way audio
        // switch sets a static field instead of a preference.
        assertTrue(activity.getCloudAccount().getMfaEnabled());
        assertTrue(prefs().getBoolean("debug_app_update", false));
        assertTrue(SupportToolsActivity.debugTwoWay);
    }

    @Test
    public void overflowMenuOpensTheNamedScreens() {
        // MenuHelper is given a plain Activity, and each handled item still starts its screen from
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] expected = {
            "net.rendadex.mobile.ui.options.OptionsSettingsActivity",
            "net.rendadex.mobile.ui.about.AboutActivity",
            "net.rendadex.mobile.ui.login.LoginActivity",
        };
        // Parallel to expected: each item id sits at the same index as the activity it must open.
        int[] items = {R.id.menu_options, R.id.menu_about, R.id.menu_login};
        for (int i = 0; i < items.length; i++) {
            MenuItem item = new RoboMenuItem(items[i]);
            // Each item must be reported as handled. getNextStartedActivity removes the intent it
            // returns, so each round sees only the start caused by its own item.
            assertTrue(MenuHelper.handleMenuItem(activity, item));
            assertEquals(expected[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
