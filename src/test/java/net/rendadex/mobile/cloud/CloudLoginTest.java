/*
 * Tests CloudAccount.login against the CloudServer: a correct password, a wrong one, and an alert
 * rule toggle once logged in. Before each test the account is taken from Koin, and the test waits
 * until its native client session points at the server. The shared listener appends each status
 * name, and "connected" or "failed", to events in arrival order. Tests can therefore wait on
 * callbacks, not only on account state.
 */
package net.rendadex.mobile.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.LoginState;
import connection.ConnectionStatus;
import connection.PushSubscriptionManager;
import java.util.Collections;
import model.AlertRule;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import net.rendadex.mobile.net.ConnectionStatusListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import net.rendadex.mobile.StandInCloudTest;

/** Cloud login through CloudAccount: the app's login call, then the native client's token fetch. */
@RunWith(RobolectricTestRunner.class)
public class CloudLoginTest extends StandInCloudTest {
    private CloudAccount account;
    private final List<String> events = new ArrayList<>();

    private final ConnectionStatusListener listener = new ConnectionStatusListener() {
        @Override public void onStatus(ConnectionStatus status, String message) { events.add(status.name()); }
        @Override public void onConnected() { events.add("connected"); }
        @Override public void onConnectionFailed() { events.add("failed"); }
    };

    @Before
    public void waitForTheTarget() throws Exception {
        account = get(CloudAccount.class);
        // The account re-initialises the native client when the target changes.
        await(() -> server.url().equals(NativeClient.sessionOf(account).getCloudApiRoot()));
    }

    @Test
    public void passwordLoginGetsTokenAndStartsSession() throws Exception {
        account.login("alice@lakeside.example", "alice-pass", listener);
        // Waits for both the LoggedIn state and the onConnected callback.
        await(() -> account.getState() == LoginState.LoggedIn && events.contains("connected"));

        assertEquals("alice@lakeside.example", account.getUsername());
        // The next assertion requires this value to equal the session's auth token.
        assertFalse(account.getPassword().isEmpty());
        // The native client holds the new token, and the login handle was freed.
        assertEquals(account.getPassword(), NativeClient.sessionOf(account).getAuthToken());
        // Polled rather than asserted at once: the empty handle list is only required eventually.
        await(() -> NativeClient.sessionOf(account).getLoginHandles().isEmpty());
        // server.requests() logs each call as "METHOD path"; these three are the paths the login
        // is expected to hit.
        assertTrue(server.requests().contains("POST /api/client/login/message"));
        assertTrue(server.requests().contains("POST /api/login/token"));
        assertTrue(server.requests().contains("GET /api/devicetenantlineage"));
    }

    @Test
    public void wrongPasswordIsUnauthorized() throws Exception {
        account.login("alice@lakeside.example", "wrong", listener);
        // Unauthorized is the ConnectionStatus name recorded by onStatus.
        await(() -> events.contains("Unauthorized"));
        assertEquals(LoginState.LoggedOut, account.getState());
    }

    @Test
    public void alertRuleSwitchGoesToTheCloud() throws Exception {
        account.login("alice@lakeside.example", "alice-pass", listener);
        await(() -> account.getState() == LoginState.LoggedIn);
        PushSubscriptionManager flags = (PushSubscriptionManager) GlobalContext.INSTANCE.get()
            .get(Reflection.getOrCreateKotlinClass(PushSubscriptionManager.class), null, null);
        // One rule, ar-2, is set to enabled. Both the call's true return and the server's stored
        // flag have to confirm it.
        assertTrue(flags.bulkToggleFlags(Collections.singletonList(new AlertRule("ar-2", "Back door opened", true))));
        assertEquals(Boolean.TRUE, server.alertRuleEnabled("ar-2"));
    }
}
