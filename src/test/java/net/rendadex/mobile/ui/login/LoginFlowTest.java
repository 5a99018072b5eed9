/*
 * Drives LoginActivity's cloud login form against a local CloudServer that answers from a JSON
 * data file, one test per outcome. The outcomes run from a plain password, through code prompts
 * and an identity-provider page, to logout and a second account's login. setUp stores the server's
 * URL as the custom cloud target and selects CloudTarget.Custom before the screen opens. tearDown
 * destroys the screen, stops the server and the Koin context, and resets NativeClient, so each
 * test begins from fresh state. Results arrive asynchronously, so the tests poll with waitFor,
 * which idles the main looper before each check.
 */
package net.rendadex.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import account.ConfigProvider;
import account.LoginState;
import accountlist.AccountListUiState;
import accountlist.AccountListViewModel;
import accountlist.ArmDisarmFragment;
import app.cloud.CloudTarget;
import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.databinding.CloudLoginFormViewBinding;
import net.rendadex.mobile.ui.MainActivity;
import net.rendadex.mobile.ui.cloud.CloudLoginForm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.cloud.CloudServer;

/** Cloud login from the login screen, against the stand-in cloud service: one test per path. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private CloudServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    /**
     * Binding of the CloudLoginForm view; openLoginScreen replaces it, together with controller
     * and activity, whenever the screen is rebuilt.
     */
    private CloudLoginFormViewBinding form;

    /**
     * Fetches a Koin instance from Java: the Java class is turned into a Kotlin class, and no
     * qualifier or parameters are passed.
     */
    private static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    @Before
    public void setUp() throws Exception {
        // The usernames and passwords in the tests must match accounts in this data file, and each
        // account used below leads to a different answer from the server.
        server = CloudServer.start(new File("stubs/cloud-data.json"));
        APXApplication app = (APXApplication) RuntimeEnvironment.getApplication();
        // The support tools' custom URL setting, pointed at the stand-in.
        app.getSharedPreferences("oe_prefs", 0).edit()
            .putString("cloud_api_custom_target", server.url())
            .putBoolean("should_show_verified_link_alert", false)
            .commit();
        // The URL is committed first, so the Custom target has a stored address to build request
        // URLs from.
        koin(ConfigProvider.class).setTarget(CloudTarget.Custom);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The screen is built only after the target is set, so the form talks to the local server
        // from its first request.
        openLoginScreen();
    }

    private void openLoginScreen() {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // that tearDown and the tests can destroy it.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        form = ((CloudLoginForm) activity.findViewById(R.id.cloud_login_form)).binding;
    }

    @After
    public void tearDown() {
        // The screen is destroyed before the server stops and Koin is torn down, and NativeClient
        // is reset, so no state carries into the next test.
        controller.pause().stop().destroy();
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        NativeClient.reset();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 s plus looper work. The main looper is
     * idled before each check so posted UI work has already run, and the AssertionError fails the
     * test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The username step: the identity-provider lookup answers DEFAULT_SP, so the password shows. */
    private void enterUsername(String username) throws InterruptedException {
        form.cloudLoginUsernameEdittext.setText(username);
        form.cloudLoginButton.performClick();
        waitFor(() -> form.cloudLoginPasswordGroup.getVisibility() == View.VISIBLE);
    }

    /**
     * The second click submits the password. The method returns at once, so each test waits for
     * the outcome it expects.
     */
    private void login(String username, String password) throws InterruptedException {
        enterUsername(username);
        form.cloudLoginPasswordEdittext.setText(password);
        form.cloudLoginButton.performClick();
    }

    /**
     * Gives null when no framework alert exists or the latest one is dismissed, so waitFor on
     * expected.equals(latestMessage()) simply keeps polling.
     */
    private String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Looked up on every call, so the assertions read the account Koin holds at that moment.
     */
    private CloudAccount account() {
        return koin(CloudAccount.class);
    }

    @Test
    public void goodPasswordLogsInAndClosesTheScreen() throws Exception {
        login("alice@lakeside.example", "alice-pass");
        // The login screen finishing is the sign that the login succeeded.
        waitFor(() -> activity.isFinishing());
        assertEquals(LoginState.LoggedIn, account().getState());
        assertEquals("alice@lakeside.example", account().getUsername());
    }

    @Test
    public void afterLoginTheLinkAlertOffersSettingsOrNeverAgain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0).edit()
            .putBoolean("should_show_verified_link_alert", true).commit();
        // setUp built the screen with the alert off, so the screen is destroyed and rebuilt to run
        // the login with the alert on.
        controller.pause().stop().destroy();
        openLoginScreen();
        login("alice@lakeside.example", "alice-pass");
        // The expected text fills the format's argument with the two host names joined by " & ".
        String expected = activity.getString(R.string.login_link_alert_message, "app.vendor.example & portal.partner.example");
        // The alert is an AppCompat dialog, not a framework AlertDialog. It is therefore found
        // through ShadowDialog, and its message is read from the android.R.id.message view.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
            && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(expected, ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());

        // The negative button is the never-again choice: it must store false and still let the
        // screen finish.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The default here is true, so the check passes only if false was actually written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0)
            .getBoolean("should_show_verified_link_alert", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsUnauthorized() throws Exception {
        login("alice@lakeside.example", "wrong");
        String expected = activity.getString(R.string.unauthorized);
        waitFor(() -> expected.equals(latestMessage()));
        assertFalse(activity.isFinishing());
        // After the refusal the screen stays open and the account remains logged out.
        assertEquals(LoginState.LoggedOut, account().getState());
    }

    @Test
    public void lockedAccountShowsLocked() throws Exception {
        login("carol@lakeside.example", "carol-pass");
        String expected = activity.getString(R.string.connection_status_account_locked_message);
        waitFor(() -> expected.equals(latestMessage()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void userWithoutTwoStepSetupIsSentToSetItUp() throws Exception {
        login("erin@riverside.example", "erin-pass");
        // The format's %s placeholder is replaced by hand with the web services name to build the
        // expected message.
        String expected = activity.getString(R.string.mfa_config_alert_message_format).replace("%s", activity.getString(R.string.web_services));
        waitFor(() -> expected.equals(latestMessage()));

        // The positive button starts an activity whose data is the two-step setup page on the
        // server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        android.content.Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.url() + "login/2sv/enable", browser.getDataString());
    }

    @Test
    public void emptyUsernameShowsTheValidatorError() {
        // With nothing typed, the click fails validation at once. One looper idle is therefore
        // enough, and the password group stays hidden.
        form.cloudLoginButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.cloud_settings_valid_email),
            String.valueOf(form.cloudLoginUsernameEdittext.getError()));
        assertEquals(View.GONE, form.cloudLoginPasswordGroup.getVisibility());
    }

    @Test
    public void mfaUserEntersTheCodeAndLogsIn() throws Exception {
        login("bob@riverside.example", "bob-pass");
        // Waits both for the code dialog and for the server to have issued a code, since the code
        // is read from the server and typed into the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.mfa_login_verification) != null
            && server.lastMfaCode() != null);
        Dialog mfa = ShadowDialog.getLatestDialog();
        ((EditText) mfa.findViewById(R.id.mfa_login_verification)).setText(server.lastMfaCode());
        mfa.findViewById(R.id.mfa_login_verify_button).performClick();
        waitFor(() -> activity.isFinishing());
        assertFalse(mfa.isShowing());
        assertEquals(LoginState.LoggedIn, account().getState());
    }

    @Test
    public void identityProviderUserSignsInThroughTheProviderPage() throws Exception {
        // Only the username is given. For this account the lookup names an identity provider, so a
        // dialog with a WebView opens instead of the password field.
        form.cloudLoginUsernameEdittext.setText("dave@hillclinic.example");
        form.cloudLoginButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
            && ShadowDialog.getLatestDialog().findViewById(R.id.identity_provider_webview) != null);
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.identity_provider_webview);
        String page = shadowOf(webView).getLastLoadedUrl();
        // Under Robolectric the WebView only records the URL it was asked to load, and that URL
        // must be the provider's login path on the server.
        assertTrue(page.startsWith(server.url() + "fidm/login/okta-clinic"));

        // The provider's page signs the user in and redirects to the xauth URL, which the app's
        // WebView client catches.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        // Redirects are not followed, so the Location header of the server's reply holds the xauth
        // URL.
        String redirect;
        try (Response response = client.newCall(new Request.Builder().url(page).build()).execute()) {
            redirect = response.header("Location");
        }
        assertNotNull(redirect);
        // A hand-built main-frame GET redirect hands that URL to the app's WebViewClient as a real
        // navigation would.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(redirect); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // true means the client took the URL itself instead of letting the WebView load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request));
        waitFor(() -> activity.isFinishing());
        assertEquals(LoginState.LoggedIn, account().getState());
        assertEquals("dave@hillclinic.example", account().getUsername());
    }

    @Test
    public void logoutAfterLoginClearsTheTokenAndShowsSignedOut() throws Exception {
        login("alice@lakeside.example", "alice-pass");
        waitFor(() -> activity.isFinishing());
        // The main screen lists alice's end users; the cloud holds this device's push registration.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view model is taken from the fragment in the container, so the same list can be
        // watched across the logout and the next login.
        AccountListViewModel list = ((ArmDisarmFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container)).getViewModel();
        // Two list items and one push registration mark the first account as fully loaded before
        // logout is tested.
        waitFor(() -> ((AccountListUiState) list.uiState.getValue()).listItems.size() == 2 && server.pushRegistrations().size() == 1);
        // The first login screen already finished, so a new one is opened; with an account logged
        // in, it shows the logout button.
        controller.pause().stop().destroy();
        openLoginScreen();
        assertEquals(View.VISIBLE, form.cloudLogoutButton.getVisibility());
        // A reconnect recorder id is seeded so the test can check that logout removes it.
        RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0).edit()
            .putString("reconnect_last_recorder_id", "rec-1").commit();

        form.cloudLogoutButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(LoginState.LoggedOut, account().getState());
        // The credentials are cleared to empty strings, not to null.
        assertEquals("", account().getPassword());
        assertEquals("", account().getUsername());
        assertEquals(View.GONE, form.cloudLogoutButton.getVisibility());
        assertEquals(View.VISIBLE, form.cloudLoginButton.getVisibility());
        assertEquals("", form.cloudLoginUsernameEdittext.getText().toString());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0)
            .contains("reconnect_last_recorder_id"));
        // The main list empties and the cloud forgets the registration.
        waitFor(() -> ((AccountListUiState) list.uiState.getValue()).listItems.isEmpty() && server.pushRegistrations().isEmpty());
        // Another user signs in: the list shows that user's partners, and the device registers for them.
        login("frank@northwind.example", "frank-pass");
        // The counts match the first account's, so the list and the push registration were
        // replaced, not added to.
        waitFor(() -> ((AccountListUiState) list.uiState.getValue()).listItems.size() == 2 && server.pushRegistrations().size() == 1);
    }
}
