package net.rendadex.mobile.ui.player

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.NumberPicker
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.CameraSource
import app.cameraui.CameraAdapter
import app.cameraui.ExportExtrasProvider
import app.cameraui.ExportOptionCheckListener
import app.cameraui.ExportTimeState
import app.cameraui.ExportTimeViewModel
import app.cameraui.TwoDigitFormatter
import app.eventsearch.DateTimeDialogHolder
import app.eventsearch.TimeListener
import callbacks.BaseActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import menu.MenuHelper
import model.VideoSourceHolder
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.toolbar.AppToolbar
import view.bindings.ExportOptionsBinding

/**
 * Export options, opened from the player's export button with the extras `timestamp` (the playback
 * time, in ms), `cameras` (the cameras on screen) and `canExportAudio`: the cameras to export, the
 * start time, the duration (or an end time), quality, video type and audio. Export opens
 * ExportActivity for result 1620; its cancel or finish closes this screen too.
 */
class ExportOptionsActivity : BaseActivity() {

    lateinit var binding: ExportOptionsBinding

    /** The checked cameras; the checklist adds and removes them in place. */
    lateinit var currentlySelectedCameras: ArrayList<CameraSource>

    /** Start, end and duration of the clip. */
    val viewModel: ExportTimeViewModel by viewModels()

    /**
     * Each extra is read on first use, which is in onCreate.
     */
    private val videoSourceHolder by lazy(ExportExtrasProvider(this, 0))
    private val cameras by lazy(ExportExtrasProvider(this, 1))
    private val canExportAudio by lazy(ExportExtrasProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExportOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appToolbar.setTitle(getString(R.string.export))
        AppToolbar.showBackButton(binding.appToolbar)

        // The cameras on the player's screen start checked.
        @Suppress("UNCHECKED_CAST")
        currentlySelectedCameras = ArrayList(cameras as ArrayList<CameraSource>)
        val source = (videoSourceHolder as VideoSourceHolder).requireVideoSource(this)
        binding.cameraList.layoutManager = LinearLayoutManager(this)
        // The adapter edits currentlySelectedCameras in place. That list is a copy, so the extra's
        // own list stays as it was. The callback runs only on changes.
        binding.cameraList.adapter = CameraAdapter(source, currentlySelectedCameras) { items ->
            // Export needs at least one camera.
            binding.confirmButton.isEnabled = !(items as ArrayList<*>).isEmpty()
            Unit
        }
        // The initial state is set here because the callback does not run at start. An empty
        // cameras extra starts with export disabled.
        binding.confirmButton.isEnabled = currentlySelectedCameras.isNotEmpty()

        // First creation only. After recreation the view model keeps the start the user picked.
        // Without the extra the start is now.
        if (savedInstanceState == null) {
            viewModel.setStartTime(intent.getLongExtra("timestamp", System.currentTimeMillis()))
        }

        binding.startTimeOption.setOnClickListener { pickTime(start = true) }
        binding.endTimeOption.setOnClickListener { pickTime(start = false) }
        // Either a duration (the default) or an end time.
        binding.optionToggle.setOnCheckedChangeListener { _, endTime ->
            binding.endTimeOption.isVisible = endTime
            listOf(binding.firstDurationOption, binding.secondDurationOption, binding.thirdDurationOption)
                .forEach { it.isVisible = !endTime }
        }
        // The ranges must exist before showTimes writes values, because a NumberPicker clamps its
        // value to its range.
        setUpDurationPickers()

        binding.originalOption.setOnCheckedChangeListener(ExportOptionCheckListener(this, 0))
        binding.mobileCompatibleOption.setOnCheckedChangeListener(ExportOptionCheckListener(this, 1))
        binding.highQualityOption.setOnCheckedChangeListener(ExportOptionCheckListener(this, 2))

        // The extra must be a Boolean, or the cast throws.
        binding.audioSwitch.isVisible = canExportAudio as Boolean

        binding.confirmButton.setOnClickListener { confirm() }

        // Every state the view model emits refreshes the texts and the pickers, until the activity
        // is destroyed.
        lifecycleScope.launch {
            viewModel.mutableState.collect { showTimes(it as ExportTimeState) }
        }
    }

    /** Hours 0..4, minutes and seconds; the duration is at most 4 hours. */
    private fun setUpDurationPickers() {
        val pickers = listOf(binding.firstDurationOption, binding.secondDurationOption, binding.thirdDurationOption)
        pickers.forEachIndexed { kind, picker ->
            picker.minValue = 0
            // Hours run 0..4. Minutes and seconds run 0..59.
            picker.maxValue = if (kind == 0) MAX_DURATION_HOURS else 59
            picker.setFormatter(TwoDigitFormatter(kind))
        }
        val onChange = NumberPicker.OnValueChangeListener { _, _, _ ->
            // At 4 hours the minutes and seconds stay at zero.
            val atMax = pickers[0].value == MAX_DURATION_HOURS
            pickers[1].maxValue = if (atMax) 0 else 59
            pickers[2].maxValue = if (atMax) 0 else 59
            // Example: 1 h 30 min 15 s gives 3600000 + 1800000 + 15000 = 5415000 ms.
            val ms = TimeUnit.HOURS.toMillis(pickers[0].value.toLong()) +
                TimeUnit.MINUTES.toMillis(pickers[1].value.toLong()) + TimeUnit.SECONDS.toMillis(pickers[2].value.toLong())
            // The pickers move the end relative to the current start. The start itself never
            // changes here.
            viewModel.setEndTime((viewModel.mutableState.value as ExportTimeState).startTime + ms)
        }
        pickers.forEach { it.setOnValueChangedListener(onChange) }
    }

    /** The date and time dialog with seconds, for the start or the end of the clip. */
    private fun pickTime(start: Boolean) {
        // The dialog opens on whichever of the current start or end is being picked.
        val state = viewModel.mutableState.value as ExportTimeState
        val dialog = DateTimeDialogHolder()
        dialog.arguments = Bundle().apply {
            putBoolean("IncludeSeconds", true)
            putLong("InitialTime", if (start) state.startTime else state.endTime)
        }
        // A new start keeps the duration; a new end sets it.
        dialog.listener = TimeListener { time -> if (start) viewModel.setStartTime(time) else viewModel.setEndTime(time) }
        dialog.show(supportFragmentManager, "date_time_picker")
    }

    private fun showTimes(state: ExportTimeState) {
        // Times are formatted with the video source's timeZoneUtil.
        val format = (videoSourceHolder as VideoSourceHolder).requireVideoSource(this).timeZoneUtil
        binding.startTimeOption.text = getString(R.string.export_options_start_time, format.formatTime(state.startTime))
        binding.endTimeOption.text = getString(R.string.export_options_end_time, format.formatTime(state.endTime))
        // Setting a value does not call the pickers' listener.
        binding.firstDurationOption.value = TimeUnit.MILLISECONDS.toHours(state.duration).toInt()
        // Example: 5415000 ms shows 1 h, 90 % 60 = 30 min and 5415 % 60 = 15 s.
        binding.secondDurationOption.value = (TimeUnit.MILLISECONDS.toMinutes(state.duration) % 60).toInt()
        binding.thirdDurationOption.value = (TimeUnit.MILLISECONDS.toSeconds(state.duration) % 60).toInt()
    }

    /** The three video types act as one radio group: checking one unchecks the others. */
    fun updateResolutionChecks(button: CompoundButton) {
        // Unchecking is ignored, so all three can end up unchecked. confirm then sends Original.
        if (!button.isChecked) return
        listOf(binding.originalOption, binding.mobileCompatibleOption, binding.highQualityOption)
            .filter { it !== button }
            .forEach { it.isChecked = false }
    }

    /** The export button: opens ExportActivity with the chosen options. */
    private fun confirm() {
        val exportTimeState = viewModel.mutableState.value as ExportTimeState
        // Duration is sent in whole seconds: 90500 ms becomes 90.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(exportTimeState.duration).toInt()
        // Original is the fallback when neither radio option is checked; mobile-compatible wins
        // if both are.
        val videoType = when {
            binding.mobileCompatibleOption.isChecked -> "MobileCompatible"
            binding.highQualityOption.isChecked -> "HighQuality"
            else -> "Original"
        }
        // Quality is the slider's raw progress.
        val exportIntent = Intent(this, ExportActivity::class.java)
            .putExtra("timestamp", exportTimeState.startTime)
            .putExtra("duration", seconds)
            .putExtra("cameras", currentlySelectedCameras)
            .putExtra("quality", binding.qualitySlider.progress)
            .putExtra("videoType", videoType)
            .putExtra("audio", binding.audioSwitch.isChecked)
        // Request code 1620 must match the code checked when the result returns.
        startActivityForResult(exportIntent, 1620)
    }

    /**
     * Overrides the platform's deprecated callback that pairs with startActivityForResult below.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ExportActivity's cancel and its finished export both return 1620: back to the player.
        if (requestCode == 1620 && resultCode == 1620) {
            finish()
        }
    }

    /**
     * The positive button of BaseActivity's dialog opens the login screen. The negative one only
     * dismisses it.
     */
    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
    }

    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }

    companion object {
        /**
         * Both the hours picker's maximum and the zero clamp on minutes and seconds use this
         * value.
         */
        const val MAX_DURATION_HOURS = 4
    }
}
