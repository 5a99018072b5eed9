/*
 * Checks what MainActivity does at launch when auto reconnect is on and a last location is stored.
 * The test writes a location row through the Room DAO, stores the switch and the location id in
 * oe_prefs, and resets the static connection state, all before setup() builds the activity from
 * the launcher intent. It then polls until the activity has started another activity, and checks
 * that this is the video player and that the state ended as DidConnect.
 */
package net.rendadex.mobile.ui

import account.ConfigProvider
import account.LoginState
import android.content.Intent
import androidx.room.util.performBlocking
import app.cloud.CloudTarget
import app.connect.ArmState
import app.connect.ReachabilityStatus
import app.database.LocationDao
import callbacks.ConnectionState
import entities.LocationEntity
import java.io.File
import nativeclient.NativeClient
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import net.rendadex.mobile.SignedInTest
import standin.cloud.CloudServer

/** With auto reconnect on and a stored last location, the launch connects it and opens the player. */
@RunWith(RobolectricTestRunner::class)
class ReconnectOnLaunchTest : SignedInTest() {

    @Test
    fun launchWithTheSwitchOnOpensTheLastLocation() {
        val dao = GlobalContext.get().get<LocationDao>()
        // Room refuses the main thread; the location waits for the login's tenant sync (foreign key).
        var stored = false
        // Each try runs the insert on a new thread and joins it, so the block returns a settled
        // flag. runCatching turns a failed upsert into false instead of a thrown error, which lets
        // the next try run.
        await {
            val insert = Thread {
                stored = runCatching {
                    // The row goes in through the DAO's upsert adapter on a database connection,
                    // and its id loc-1 is the one the preference below points at.
                    performBlocking(dao.database, false, true) { connection ->
                        dao.upsertAdapter.upsert(connection, listOf(LocationEntity("loc-1", "LB-100", "Bakery - Main Street", "eu-1", 30,
                            "America/Chicago", ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)))
                    }
                }.isSuccess
            }
            insert.start()
            insert.join()
            stored
        }
        // commit() writes synchronously, so both values are stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0).edit()
            .putBoolean("reconnect_last_recorder_enabled", true)
            .putString("reconnect_last_location_id", "loc-1").commit()
        // connectionState is a static field, so it is reset to None; otherwise a value left by an
        // earlier test could pass the final check.
        MainActivity.connectionState = ConnectionState.None
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()

        var started: Intent? = null
        await {
            // nextStartedActivity removes the intent it returns, so the elvis keeps an intent
            // found in an earlier round instead of overwriting it with null.
            started = shadowOf(activity).nextStartedActivity ?: started
            started != null
        }
        assertNotNull(started)
        assertEquals(VideoPlayerActivity::class.java.name, started!!.component!!.className)
        assertEquals(ConnectionState.DidConnect, MainActivity.connectionState)
    }
}
