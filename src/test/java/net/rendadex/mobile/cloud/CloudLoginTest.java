package net.rendadex.mobile.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.ConfigProvider;
import account.LoginState;
import app.cloud.CloudTarget;
import connection.ConnectionStatus;
import connection.PushSubscriptionManager;
import java.util.Collections;
import model.AlertRule;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.net.ConnectionStatusListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import standin.cloud.CloudServer;

/** Cloud login through CloudAccount: the app's login call, then the native client's token fetch. */
@RunWith(RobolectricTestRunner.class)
public class CloudLoginTest {
    private CloudServer server;
    private CloudAccount account;
    private final List<String> events = new ArrayList<>();

    private final ConnectionStatusListener listener = new ConnectionStatusListener() {
        @Override public void onStatus(ConnectionStatus status, String message) { events.add(status.name()); }
        @Override public void onConnected() { events.add("connected"); }
        @Override public void onConnectionFailed() { events.add("failed"); }
    };

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = CloudServer.start(new File("stubs/cloud-data.json"));
        APXApplication app = (APXApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit();
        Koin koin = GlobalContext.INSTANCE.get();
        ConfigProvider config = (ConfigProvider) koin.get(Reflection.getOrCreateKotlinClass(ConfigProvider.class), null, null);
        account = (CloudAccount) koin.get(Reflection.getOrCreateKotlinClass(CloudAccount.class), null, null);
        config.setTarget(CloudTarget.Custom);
        // The account re-initialises the native client when the target changes.
        await(() -> server.url().equals(NativeClient.sessionOf(account).getCloudApiRoot()));
    }

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        NativeClient.reset();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void passwordLoginGetsTokenAndStartsSession() throws Exception {
        account.login("alice@lakeside.example", "alice-pass", listener);
        await(() -> account.getState() == LoginState.LoggedIn && events.contains("connected"));

        assertEquals("alice@lakeside.example", account.getUsername());
        assertFalse(account.getPassword().isEmpty());
        // The native client holds the new token, and the login handle was freed.
        assertEquals(account.getPassword(), NativeClient.sessionOf(account).getAuthToken());
        await(() -> NativeClient.sessionOf(account).getLoginHandles().isEmpty());
        assertTrue(server.requests().contains("POST /api/client/login/message"));
        assertTrue(server.requests().contains("POST /api/login/token"));
        assertTrue(server.requests().contains("GET /api/devicetenantlineage"));
    }

    @Test
    public void wrongPasswordIsUnauthorized() throws Exception {
        account.login("alice@lakeside.example", "wrong", listener);
        await(() -> events.contains("Unauthorized"));
        assertEquals(LoginState.LoggedOut, account.getState());
    }

    @Test
    public void alertRuleSwitchGoesToTheCloud() throws Exception {
        account.login("alice@lakeside.example", "alice-pass", listener);
        await(() -> account.getState() == LoginState.LoggedIn);
        PushSubscriptionManager flags = (PushSubscriptionManager) GlobalContext.INSTANCE.get()
            .get(Reflection.getOrCreateKotlinClass(PushSubscriptionManager.class), null, null);
        assertTrue(flags.bulkToggleFlags(Collections.singletonList(new AlertRule("ar-2", "Back door opened", true))));
        assertEquals(Boolean.TRUE, server.alertRuleEnabled("ar-2"));
    }
}
