/*
 * Calls CloudDeviceRepository directly with the signed-in account to set and read a location's arm
 * state on the server. site builds a minimal Site with the given id and end-user id, starting at
 * ArmState.NONE, so any state read afterwards comes from the server.
 */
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
import net.rendadex.mobile.SignedInTest
import standin.cloud.CloudServer

/** Arming a location through CloudDeviceRepository against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArmStateTest : SignedInTest() {

    private fun site(id: String, endUserId: String) =
        Site(id, null, id, endUserId, 30, "America/Chicago", ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)

    @Test
    fun setArmStatePostsTheStateAndFetchReadsItBack() = runBlocking {
        val repository = CloudDeviceRepository(account)
        val bakery = site("loc-1", "eu-1")

        // setArmState returns true on success. The server then holds ARMED, and fetchArmState
        // reads that same value back, which covers both the write path and the read path.
        assertTrue(repository.setArmState(bakery, ArmState.ARMED))

        assertEquals("ARMED", server.armState("loc-1"))
        assertEquals(ArmState.ARMED, repository.fetchArmState(bakery)!!.armState)
    }

    @Test
    fun anotherUsersLocationIsRefused() = runBlocking {
        val repository = CloudDeviceRepository(account)

        // loc-4 under eu-3 does not belong to this account. The call returns false and the server
        // keeps ARMED.
        assertFalse(repository.setArmState(site("loc-4", "eu-3"), ArmState.DISARMED))
        assertEquals("ARMED", server.armState("loc-4"))
    }
}
