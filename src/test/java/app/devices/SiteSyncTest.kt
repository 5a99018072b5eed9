/*
 * Syncs one location through connect and checks what the sync filled in: a single HTTP-connected
 * recorder with a login token and per-camera permissions, its cameras, relays, sensors and arm
 * state. The same synced site then sends PTZ moves and a relay activation to the server, and is
 * written to a Parcel and read back.
 */
package app.devices

import app.camera.CameraDevice
import app.connect.ArmState
import app.connect.Site
import app.connect.SyncState
import app.device.CloudDevice
import app.device.ConnectionType
import app.devices.startMove
import app.devices.stopMove
import android.graphics.PointF
import android.os.Parcel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import net.rendadex.mobile.SignedInTest

/** A location's sync: its recorders, their logins, cameras, relays, sensors and arm state. */
@RunWith(RobolectricTestRunner::class)
class SiteSyncTest : SignedInTest() {

    /**
     * Each test starts from a freshly connected loc-1.
     */
    private fun syncedBakery(): Site = connect("loc-1", "Bakery - Main Street")

    @Test
    fun syncFillsTheSiteFromItsRecorder() {
        val site = syncedBakery()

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

    @Test
    fun ptzMovesAndRelaysReachTheRecorder() {
        val site = syncedBakery()
        val frontDoor = site.cameras.cameras.first() as CameraDevice

        // A move with pan 0.5 and tilt -0.25, then startMove, must reach the server as a move
        // command with those values. Awaiting it before stopMove makes the stop the later command.
        frontDoor.sendMove(PointF(0.5f, -0.25f))
        frontDoor.getController().startMove()
        await { server.ptzCommands().isNotEmpty() }
        frontDoor.getController().stopMove("cam-1")
        await { server.ptzCommands().size >= 2 }

        val moves = server.ptzCommands()
        assertEquals("move", moves.first()["command"])
        assertEquals(mapOf("pan" to "0.5", "tilt" to "-0.25"), moves.first()["query"])
        // Stopping arrives as a move with pan and tilt both 0.0.
        assertEquals(mapOf("pan" to "0.0", "tilt" to "0.0"), moves.last()["query"])

        val recorder = site.devices.devices.single() as CloudDevice
        // activateRelay suspends, so runBlocking waits for its result, which is true when the
        // activation went through.
        assertTrue(runBlocking { recorder.activateRelay("relay-1") })
        assertEquals("relay-1", server.relayActivations().single()["relayId"])
    }

    @Test
    fun aSyncedSiteReadsBackFromItsParcel() {
        val site = syncedBakery()
        val parcel = Parcel.obtain()
        site.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound to 0 before CREATOR
        // reads.
        parcel.setDataPosition(0)

        val copy = Site.CREATOR.createFromParcel(parcel)

        assertEquals(site.siteId, copy.siteId)
        assertEquals(ArmState.DISARMED, copy.armState)
        assertEquals("nvr-1", (copy.devices.devices.single() as CloudDevice).deviceId)
        assertEquals(site.cameras.cameras.toList(), copy.cameras.cameras.toList())
        assertEquals(site.relays.items, copy.relays.items)
        parcel.recycle()
    }
}
