/*
 * Drives the clip export flow under Robolectric. ExportOptionsActivity is opened with the intent
 * the player's export button sends, its camera, duration, quality, type and audio controls are
 * changed, and confirm is asserted to start ExportActivity for result 1620. The intent confirm
 * returns is then fed to a real ExportActivity, whose export button sends the request to the
 * test's server. Each test first signs in to one site, whose cameras are looked up by id. The
 * tests check the request fields, the success dialog, the start time in the site's zone, an empty
 * name, cancel, duration rounding, video type precedence and camera selection.
 */
package net.rendadex.mobile.ui.player

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.NumberPicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraDevice
import app.camera.CameraSource
import app.connect.Site
import app.eventsearch.DateTimeDialogHolder
import app.ui.AppResources
import java.util.TimeZone
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Export a clip from the player's export button to the cloud's export request. */
@RunWith(RobolectricTestRunner::class)
class ExportJobTest : SignedInTest() {
    /**
     * Set by openBakery before each test; the camera helper and the options intent read its camera
     * list.
     */
    private lateinit var site: Site
    /**
     * Player position in epoch milliseconds, used as the options' timestamp. The cloud request
     * carries it times 1000, and the start-time test reads it as 16:13:20 in the site's zone.
     */
    private val start = 1_700_000_000_000L

    @Before
    fun openBakery() {
        // Signs in to site "loc-1"; the start-time test relies on this site's zone being Chicago.
        site = connect("loc-1", "Bakery - Main Street")
    }

    /**
     * first throws if no camera has that id; the match is cast to CameraSource because that is
     * what the options intent carries.
     */
    private fun camera(id: String) = site.cameras.cameras.first { (it as CameraDevice).id == id } as CameraSource

    /** The export options screen as the player's export button opens it, with [onScreen] checked. */
    private fun openOptions(vararg onScreen: String): ExportOptionsActivity {
        // Built by class name with the player's extras: the start timestamp, the cameras on screen
        // (copied into an ArrayList so putExtra takes it as Serializable) and audio allowed.
        val intent = Intent(Intent.ACTION_MAIN).setClassName("net.rendadex.mobile", ExportOptionsActivity::class.java.name)
            .putExtra("timestamp", start)
            .putExtra("cameras", ArrayList(onScreen.map { camera(it) }))
            .putExtra("canExportAudio", true)
        // setup() runs create, start and resume, so bindings and listeners exist before a test
        // touches them.
        return Robolectric.buildActivity(ExportOptionsActivity::class.java, intent).setup().get()
    }

    private fun ExportOptionsActivity.clickCamera(position: Int) {
        // A RecyclerView makes no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition gives null and the !! throws.
        binding.cameraList.measure(0, 0)
        binding.cameraList.layout(0, 0, 1000, 1000)
        binding.cameraList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun ExportOptionsActivity.pick(picker: NumberPicker, value: Int) {
        // Setting value in code does not fire the picker's OnValueChangeListener, so the listener
        // the shadow recorded is called by hand, with 0 as the old value.
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, value)
    }

    /** Confirms the options; returns the ExportActivity intent it started for result 1620. */
    private fun ExportOptionsActivity.confirm(): Intent {
        binding.confirmButton.performClick()
        // Takes the next recorded launch off the shadow's queue, so each confirm call in one test
        // sees its own launch.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(1620, started.requestCode)
        assertEquals(ExportActivity::class.java.name, started.intent.component!!.className)
        return started.intent
    }

    /**
     * Reads the unmerged semantics tree (false) and flattens every node's Text list into plain
     * strings.
     */
    private fun composeTexts(root: View): List<String> = composeRoot(root)!!.semanticsOwner.getAllSemanticsNodes(false)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun twoCamerasForFiveMinutesReachTheCloudAndTheSuccessShows() {
        val options = openOptions("cam-1")
        // The on-screen camera cam-1 starts checked; clicking row 1 adds cam-2, giving the two ids
        // asserted below.
        options.clickCamera(1)
        // The picker counts minutes here: 5 gives a duration of 5 × 60 = 300 seconds.
        options.pick(options.binding.secondDurationOption, 5)
        options.binding.qualitySlider.progress = 80
        options.binding.mobileCompatibleOption.performClick()
        options.binding.audioSwitch.performClick()
        val exportIntent = options.confirm()
        assertEquals(300, exportIntent.getIntExtra("duration", 0))
        assertEquals(start, exportIntent.getLongExtra("timestamp", 0))

        val export = Robolectric.buildActivity(ExportActivity::class.java, exportIntent).setup().get()
        export.binding.clipName.setText("Van at the back door")
        export.binding.publicNotes.setText("Delivery, 3 pm")
        export.binding.exportButton.performClick()
        // The request does not reach the server synchronously with the click, so the test polls
        // until one is recorded.
        await { server.exportRequests().isNotEmpty() }

        @Suppress("UNCHECKED_CAST")
        val request = server.exportRequests().single()["request"] as Map<String, Any?>
        assertEquals(listOf("cam-1", "cam-2"), (request["deviceAndCameraInfos"] as List<Map<String, Any?>>).map { it["cameraId"] })
        // 1_700_000_000_000 ms from the intent becomes 1_700_000_000_000_000 in the request.
        assertEquals(start * 1000, (request["utcTimestamp"] as Number).toLong())
        assertEquals(300, (request["duration"] as Number).toInt())
        assertEquals("Van at the back door", request["title"])
        assertEquals("Delivery, 3 pm", request["desc"])
        assertEquals(80, (request["quality"] as Number).toInt())
        assertEquals("MobileCompatible", request["videoType"])
        assertEquals(true, request["audio"])

        // Runs the main-thread work queued after the response, so the success dialog is showing
        // before it is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = composeTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains(export.getString(R.string.export_dialog_export_started)))
        // The in-progress text is formatted with the web services name from the app's resources.
        assertTrue(texts.toString(), texts.contains(export.getString(R.string.export_dialog_in_progress, (export.appResources as AppResources).webServicesName)))

        // Closing the message ends the screen with result 1620, as cancel does.
        val ok = composeRoot(dialog.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(export.getString(R.string.ok)) }
        // The merged tree (true) puts the OK label on the clickable node itself, so its OnClick
        // action can be invoked directly without a touch event.
        ok.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1620, shadowOf(export).resultCode)
        assertTrue(export.isFinishing)
    }

    @Test
    fun theStartTimeComesFromTheDateAndTimeDialogInTheSitesZone() {
        val options = openOptions("cam-1")
        options.pick(options.binding.secondDurationOption, 5)

        options.binding.startTimeOption.performClick()
        // Lets the dialog fragment's transaction run, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper()
        val dialog = options.supportFragmentManager.findFragmentByTag("date_time_picker") as DateTimeDialogHolder
        val hour = dialog.requireView().findViewById<NumberPicker>(R.id.picker_hour)
        // 1_700_000_000_000 is 16:13:20 in Chicago; 10:13:20 is six hours earlier.
        assertEquals(16, hour.value)
        hour.value = 10
        shadowOf(hour).onValueChangeListener.onValueChange(hour, 16, 10)
        // The label reads the location's time (CST) while the phone is on UTC.
        val phoneZone = TimeZone.getDefault()
        // Switching the default zone to UTC only around the OK click and the label read shows that
        // the label uses the site's zone, not the phone's. The zone is restored before the
        // assertion, so a failing check does not leave UTC set for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        dialog.requireView().findViewById<View>(R.id.picker_ok_button).performClick()
        val label = options.binding.startTimeOption.text.toString()
        TimeZone.setDefault(phoneZone)
        assertTrue(label, label.contains("10:13:20"))

        val exportIntent = options.confirm()
        // 6 × 3_600_000 = 21_600_000 ms, so the expected timestamp is 1_699_978_400_000.
        assertEquals(start - 6 * 3_600_000L, exportIntent.getLongExtra("timestamp", 0))
        assertEquals(300, exportIntent.getIntExtra("duration", 0))
    }

    @Test
    fun anEmptyNameShowsTheErrorAndSendsNothing() {
        // Uses the intent from an unchanged confirm: one camera and default options, with the clip
        // name left empty.
        val export = Robolectric.buildActivity(ExportActivity::class.java, openOptions("cam-1").confirm()).setup().get()

        export.binding.exportButton.performClick()

        assertEquals(export.getString(R.string.export_valid_clip_name), export.binding.clipName.error?.toString())
        // Gives any late request or dialog time to appear before the test asserts that there is
        // none.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertTrue(server.exportRequests().isEmpty())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun cancelReturns1620AndTheOptionsCloseBackToThePlayer() {
        val options = openOptions("cam-1")
        val exportIntent = options.confirm()
        val export = Robolectric.buildActivity(ExportActivity::class.java, exportIntent).setup().get()

        export.findViewById<View>(R.id.xButton).performClick()

        assertEquals(1620, shadowOf(export).resultCode)
        assertTrue(export.isFinishing)
        // Hands the 1620 result back to the options screen, as the system would when
        // ExportActivity finishes; the options then finish too.
        shadowOf(options).receiveResult(exportIntent, 1620, null)
        assertTrue(options.isFinishing)
    }

    @Test
    fun theDurationGoesInWholeSeconds() {
        val options = openOptions("cam-1")
        // Switches the options to take an end time instead of a duration, so setEndTime decides
        // the duration.
        options.binding.optionToggle.performClick()
        options.viewModel.setEndTime(start + 90_500)

        // The end time is 90_500 ms after the start, which is 90.5 s, sent as 90 whole seconds.
        assertEquals(90, options.confirm().getIntExtra("duration", 0))
    }

    @Test
    fun theVideoTypeIsOriginalWithoutAChoiceAndMobileCompatibleWinsOverHighQuality() {
        val options = openOptions("cam-1")
        // With neither type option checked, the type is "Original".
        assertEquals("Original", options.confirm().getStringExtra("videoType"))

        options.binding.mobileCompatibleOption.performClick()
        options.binding.highQualityOption.performClick()
        // The options act as one group: the last choice is the only one checked.
        assertFalse(options.binding.mobileCompatibleOption.isChecked)
        assertEquals("HighQuality", options.confirm().getStringExtra("videoType"))

        listOf<CompoundButton>(options.binding.mobileCompatibleOption, options.binding.highQualityOption)
            .forEach { it.setOnCheckedChangeListener(null); it.isChecked = true }
        assertEquals("MobileCompatible", options.confirm().getStringExtra("videoType"))
    }

    @Test
    fun exportNeedsACheckedCamera() {
        val options = openOptions("cam-1")
        // The camera passed as on screen starts checked, so confirm is enabled from the start.
        assertTrue(options.binding.confirmButton.isEnabled)

        // Unchecking the only checked camera leaves none checked and disables confirm.
        options.clickCamera(0)
        assertFalse(options.binding.confirmButton.isEnabled)
        assertTrue(options.currentlySelectedCameras.isEmpty())

        options.clickCamera(1)
        assertTrue(options.binding.confirmButton.isEnabled)
        assertEquals(listOf("cam-2"), options.currentlySelectedCameras.map { (it as CameraDevice).id })
        // With no cameras on screen nothing starts checked, so confirm is disabled.
        assertFalse(openOptions().binding.confirmButton.isEnabled)
    }
}
