/*
 * Fills in LocalNvrSettingsActivity's form and submits it to a local CloudServer that also answers
 * the recorder's sign-in, then reads the nvr table through the app's DbHelper. A valid form makes
 * a token request, and the screen finishes with the row kept. A refused sign-in shows an error
 * dialog, and stopping the screen then leaves the table empty. A bad host or an empty port fails
 * validation before any request. rows() flattens the table into one string, so a single assertion
 * checks the row count and every stored column.
 */
package net.rendadex.mobile.ui.nvrsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.EditText;
import common.app.core.db.DbHelper;
import java.io.File;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import net.rendadex.mobile.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.cloud.CloudServer;

/** Adding a local recorder by address: the form is checked, the recorder signed in to, the row kept or dropped. */
@RunWith(RobolectricTestRunner.class)
public class LocalNvrSettingsTest {
    private CloudServer server;
    private ActivityController<LocalNvrSettingsActivity> controller;
    private LocalNvrSettingsActivity activity;

    @Before
    public void openScreen() throws Exception {
        server = CloudServer.start(new File("stubs/cloud-data.json"));
        controller = Robolectric.buildActivity(LocalNvrSettingsActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Uses the server's own port, so the recorder sign-in reaches it.
     */
    private void submit(String host, String password) {
        submit(host, String.valueOf(server.port()), password);
    }

    /**
     * The name and username are fixed, so each outcome follows from the host, port and password
     * alone.
     */
    private void submit(String host, String port, String password) {
        ((EditText) activity.findViewById(R.id.name_edit_text)).setText("Shop NVR");
        ((EditText) activity.findViewById(R.id.host_edit_text)).setText(host);
        ((EditText) activity.findViewById(R.id.port_edit_text)).setText(port);
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("admin");
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.submit_nvr_settings_button).performClick();
    }

    private static String rows() {
        DbHelper db = (DbHelper) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DbHelper.class), null, null);
        StringBuilder out = new StringBuilder();
        // The cursor is closed by try-with-resources when the loop ends or throws.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT name, host, port, username, password FROM nvr", null)) {
            while (c.moveToNext()) {
                out.append(c.getString(0)).append(' ').append(c.getString(1)).append(':').append(c.getInt(2))
                        .append(' ').append(c.getString(3)).append('/').append(c.getString(4)).append(';');
            }
        }
        return out.toString();
    }

    /**
     * Checks first, then sleeps 25 ms and idles the main looper, for up to 400 rounds or about 10
     * s. The final assertTrue fails the test on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void validFormSavesTheRecorderAndClosesOnConnect() throws Exception {
        submit("127.0.0.1", "nvr-pass");

        await(activity::isFinishing);
        // The request log holds the method and path, so this shows that the sign-in went through
        // the token call.
        assertTrue(server.requests().contains("GET /apix/login/gettoken"));
        // The screen is stopped before reading, which shows that a confirmed row survives the same
        // stop that drops a refused one below.
        controller.pause().stop();
        assertEquals("Shop NVR 127.0.0.1:" + server.port() + " admin/nvr-pass;", rows());
    }

    @Test
    public void refusedLoginShowsTheErrorAndLeavingDropsTheRow() throws Exception {
        submit("127.0.0.1", "wrong");

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()
                        .equals(activity.getString(R.string.local_nvr_settings_connect_failed)));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.nvr_status_authentication_failed), shadowOf(error).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertEquals(1, rows().split(";").length);

        // Stopping the screen after a refused sign-in removes the row that was written for it.
        controller.pause().stop();

        assertEquals("", rows());

        // Back on the screen, the right password saves the recorder in a new row.
        controller.start().resume();
        submit("127.0.0.1", "nvr-pass");
        await(activity::isFinishing);
        assertEquals("Shop NVR 127.0.0.1:" + server.port() + " admin/nvr-pass;", rows());
    }

    @Test
    public void invalidHostShowsTheFieldErrorAndConnectsNowhere() {
        // Validation happens within the click, so the field error is checked without waiting.
        submit("not a host", "nvr-pass");

        assertEquals(activity.getString(R.string.local_nvr_settings_valid_host),
                String.valueOf(((EditText) activity.findViewById(R.id.host_edit_text)).getError()));
        assertEquals("", rows());
        // No request reached the server, so no sign-in was tried.
        assertTrue(server.requests().isEmpty());

        // An empty port keeps the screen open and saves nothing.
        submit("127.0.0.1", "", "nvr-pass");
        assertFalse(activity.isFinishing());
        assertEquals("", rows());
        assertTrue(server.requests().isEmpty());
    }
}
