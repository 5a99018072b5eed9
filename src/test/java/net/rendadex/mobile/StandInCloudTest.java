/*
 * Java base for Robolectric tests against a CloudServer started from stubs/cloud-data.json. Before
 * each test the server's URL is committed as the custom cloud target in "oe_prefs", and
 * ConfigProvider is switched to CloudTarget.Custom. Login happens only when a test calls signIn.
 * After each test the server, the WorkManager test database, Koin and NativeClient are shut down.
 * get and await are the shared helpers for Koin lookup and polling.
 */
package net.rendadex.mobile;

import static org.junit.Assert.assertTrue;

import account.ConfigProvider;
import account.LoginState;
import android.content.Context;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.cloud.CloudTarget;
import connection.ConnectionStatus;
import java.io.File;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.ConnectionStatusListener;
import org.junit.After;
import org.junit.Before;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import standin.cloud.CloudServer;

/** The app pointed at the stand-in cloud through its custom URL, and a user signed in on demand. */
public abstract class StandInCloudTest {
    protected CloudServer server;
    protected Context context;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = CloudServer.start(new File("stubs/cloud-data.json"));
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit();
        get(ConfigProvider.class).setTarget(CloudTarget.Custom);
    }

    @After
    public void stop() {
        server.stop();
        WorkManagerTestInitHelper.closeWorkDatabase();
        GlobalContext.INSTANCE.stopKoin();
        NativeClient.reset();
    }

    protected static <T> T get(Class<T> type) {
        Koin koin = GlobalContext.INSTANCE.get();
        // Koin's get takes a KClass plus a qualifier and parameters; the nulls ask for the
        // unqualified definition. cast turns a mismatched instance into a ClassCastException.
        return type.cast(koin.get(Reflection.getOrCreateKotlinClass(type), null, null));
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each of up to 400 sleeps of 25 ms, idling the main
        // looper so queued work runs. The closing assertTrue fails the test on timeout.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected CloudAccount signIn() throws InterruptedException {
        return signIn("alice@lakeside.example", "alice-pass");
    }

    protected CloudAccount signIn(String username, String password) throws InterruptedException {
        CloudAccount account = get(CloudAccount.class);
        // The account re-initialises the native client when the target changes.
        await(() -> server.url().equals(NativeClient.sessionOf(account).getCloudApiRoot()));
        // A listener with empty callbacks; progress is watched through the account state instead.
        account.login(username, password, new ConnectionStatusListener() {
            @Override public void onStatus(ConnectionStatus status, String message) { }
            @Override public void onConnected() { }
            @Override public void onConnectionFailed() { }
        });
        await(() -> account.getState() == LoginState.LoggedIn);
        return account;
    }
}
