package app.devices

import account.ConfigProvider
import account.LoginState
import app.camera.CameraDevice
import app.cloud.CloudTarget
import app.connect.ArmState
import app.connect.ReachabilityStatus
import app.connect.Site
import app.connect.SyncState
import app.device.CloudDevice
import app.device.ConnectionType
import java.io.File
import nativeclient.NativeClient
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.cloud.CloudAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.cloud.CloudServer

/** A location's sync: its recorders, their logins, cameras, relays, sensors and arm state. */
@RunWith(RobolectricTestRunner::class)
class SiteSyncTest {
    private lateinit var server: CloudServer

    @Before
    fun logIn() {
        server = CloudServer.start(File("stubs/cloud-data.json"))
        val app = RuntimeEnvironment.getApplication() as APXApplication
        app.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit()
        if (GlobalContext.getOrNull() == null) org.koin.core.context.startKoin {
            androidContext(app)
            modules(setup.ModuleDeclarations.MODULE, services.ServiceModule.MODULE, data.DataModule.MODULE)
        }
        loadKoinModules(module { single { CloudDeviceRepository(get()) } })
        val koin = GlobalContext.get()
        koin.get<ConfigProvider>().setTarget(CloudTarget.Custom)
        val account = koin.get<CloudAccount>()
        account.login("alice@lakeside.example", "alice-pass", null)
        repeat(200) {
            if (account.state == LoginState.LoggedIn) return
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(LoginState.LoggedIn, account.state)
    }

    @After
    fun stop() {
        server.stop()
        GlobalContext.stopKoin()
        NativeClient.reset()
    }

    @Test
    fun syncFillsTheSiteFromItsRecorder() {
        val site = Site("loc-1", null, "Bakery - Main Street", "eu-1", 30, "America/Chicago",
            ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)

        site.startSync(null)
        repeat(400) {
            if (site.syncState != SyncState.InProgress) return@repeat
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(SyncState.Done, site.syncState)
        val recorder = site.devices.devices.single() as CloudDevice
        assertEquals("nvr-1", recorder.deviceId)
        assertEquals(ConnectionType.HttpConn, recorder.connectionType)
        assertTrue(recorder.loginToken.isNotEmpty())
        assertTrue(recorder.userPermissions.hasPermission("ControlPtz", "cam-1"))
        assertEquals(listOf("cam-1", "cam-2"), site.cameras.cameras.map { (it as CameraDevice).id })
        assertEquals(setOf("relay-1", "relay-2"), site.relays.items.map { it.id }.toSet())
        assertEquals(2, site.sensors.sensors.size)
        assertEquals(ArmState.DISARMED, site.armState)
    }
}
