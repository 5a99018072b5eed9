/*
 * Base for Robolectric tests that need a logged-in cloud session. Before each test it starts a
 * CloudServer from stubs/cloud-data.json and commits its URL as the custom cloud target in the
 * "oe_prefs" preferences. It then switches ConfigProvider to CloudTarget.Custom and waits until
 * the native client session of the Koin-provided CloudAccount uses that URL as its API root. Only
 * after that does it log in and wait for LoggedIn. After each test the server, Koin and
 * NativeClient are torn down. Subclasses use connect to sync a Site into VideoSourceHolder, await
 * to poll while running main-looper work, and swipeRight to drive Compose rows by touch.
 */
package net.rendadex.mobile

import account.ConfigProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import account.LoginState
import app.cloud.CloudTarget
import app.connect.ArmState
import app.connect.ReachabilityStatus
import app.connect.Site
import app.connect.SyncState
import java.io.File
import java.util.concurrent.TimeUnit
import model.VideoSourceHolder
import nativeclient.NativeClient
import net.rendadex.mobile.cloud.CloudAccount
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.cloud.CloudServer

/** The app pointed at the stand-in cloud through its custom URL, with alice signed in. */
abstract class SignedInTest {
    protected lateinit var server: CloudServer
    protected lateinit var account: CloudAccount

    @Before
    fun logIn() {
        server = CloudServer.start(File("stubs/cloud-data.json"))
        val app = RuntimeEnvironment.getApplication() as APXApplication
        // commit writes synchronously, so the URL is stored before the target switch below.
        app.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit()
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
        // Koin is stopped and the native client reset so no session or singleton carries into the
        // next test.
        server.stop()
        GlobalContext.stopKoin()
        NativeClient.reset()
    }

    /** The location [id] of [endUser], synced from the stand-in: the video source the player and its screens show. */
    protected fun connect(id: String, name: String = id, endUser: String = "eu-1"): Site {
        val site = Site(id, null, name, endUser, 30, "America/Chicago", ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)
        // The wait only needs the sync to leave InProgress, so a failed sync also ends it.
        site.startSync(null)
        await { site.syncState != SyncState.InProgress }
        GlobalContext.get().get<VideoSourceHolder>().videoSource = site
        return site
    }

    protected fun await(condition: () -> Boolean) {
        // Makes up to 400 checks 25 ms apart, about 10 seconds. The main looper is idled after
        // each sleep so posted UI and callback work runs. The final check after the loop turns a
        // timeout into an AssertionError.
        for (i in 0 until 400) {
            if (condition()) return
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(condition())
    }

    /**
     * Depth-first search for the first view that is a ViewRootForTest; null when the tree has
     * none.
     */
    protected fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Swipes the Compose row showing [text] in [view] to the right with the finger, as a user does. */
    protected fun swipeRight(view: View, text: String) {
        val root = composeRoot(view)!!
        val screen = root.view
        // Frames run, so the rows leave their fade-in.
        repeat(5) {
            screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        // Finds the first semantics node whose Text entries include an exact match; first throws
        // NoSuchElementException when no row shows the text.
        val row = root.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.boundsInRoot
        val down = SystemClock.uptimeMillis()
        // Sends eleven events 16 ms apart: DOWN at step 0, MOVE for steps 1 to 9, UP at step 10. x
        // starts 10 px inside the row and advances width/12 per step along the row's vertical
        // centre. For a 1200 px row the finger travels from left+10 to left+1010.
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, action, row.left + 10 + step * row.width / 12, row.center.y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }
}
