package app.devices

import account.ConfigProvider
import account.LoginState
import app.cloud.CloudTarget
import app.connect.ArmState
import app.connect.ReachabilityStatus
import app.connect.Site
import java.io.File
import kotlinx.coroutines.runBlocking
import nativeclient.NativeClient
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.cloud.CloudAccount
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.cloud.CloudServer

/** Arming a location through CloudDeviceRepository against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArmStateTest {
    private lateinit var server: CloudServer
    private lateinit var account: CloudAccount

    @Before
    fun logIn() {
        server = CloudServer.start(File("stubs/cloud-data.json"))
        val app = RuntimeEnvironment.getApplication() as APXApplication
        app.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit()
        if (GlobalContext.getOrNull() == null) org.koin.core.context.startKoin {
            androidContext(app)
            modules(setup.ModuleDeclarations.MODULE, services.ServiceModule.MODULE, data.DataModule.MODULE)
        }
        val koin = GlobalContext.get()
        koin.get<ConfigProvider>().setTarget(CloudTarget.Custom)
        account = koin.get()
        // The account re-initialises the native client when the target changes.
        await { server.url() == NativeClient.sessionOf(account).cloudApiRoot }
        account.login("alice@lakeside.example", "alice-pass", null)
        await { account.state == LoginState.LoggedIn }
    }

    @After
    fun stop() {
        server.stop()
        GlobalContext.stopKoin()
        NativeClient.reset()
    }

    private fun await(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(condition())
    }

    private fun site(id: String, endUserId: String) =
        Site(id, null, id, endUserId, 30, "America/Chicago", ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)

    @Test
    fun setArmStatePostsTheStateAndFetchReadsItBack() = runBlocking {
        val repository = CloudDeviceRepository(account)
        val bakery = site("loc-1", "eu-1")

        assertTrue(repository.setArmState(bakery, ArmState.ARMED))

        assertEquals("ARMED", server.armState("loc-1"))
        assertEquals(ArmState.ARMED, repository.fetchArmState(bakery)!!.armState)
    }

    @Test
    fun anotherUsersLocationIsRefused() = runBlocking {
        val repository = CloudDeviceRepository(account)

        assertFalse(repository.setArmState(site("loc-4", "eu-3"), ArmState.DISARMED))
        assertEquals("ARMED", server.armState("loc-4"))
    }
}
