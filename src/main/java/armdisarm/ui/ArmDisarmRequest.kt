package armdisarm.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.connect.ArmState
import app.connect.Site
import java.util.Locale
import kotlinx.coroutines.launch
import net.rendadex.mobile.R

/**
 * The confirm button of [fragment]: shows the progress overlay and sends the toggled arm state of
 * its location (ARMED requests DISARMED, every other state requests ARMED); the outcome is handed
 * to [finishRequest] on the UI thread.
 */
fun requestArmState(fragment: ArmDisarmConfirmationFragment) {
    val site = fragment.location
    fragment.binding!!.progressContainer.visibility = View.VISIBLE
    val targetState = if (site.armState == ArmState.ARMED) ArmState.DISARMED else ArmState.ARMED
    site.scope.launch {
        val repository = Site.getStateMachine(site)
        val ok = repository.setArmState(site, targetState)
        if (ok) {
            // The location's state and last-armed date come back from the server.
            val armState = repository.fetchArmState(site)
            site.armState = armState?.armState ?: targetState
            site.lastSeen = armState?.lastArmedDate ?: site.lastSeen
        }
        fragment.activity?.runOnUiThread { finishRequest(fragment, ok) }
    }
}

/**
 * Mode 0 of SetStepEnabledRunnable, which stays on the left-out list while its other mode (the
 * player controls) does not compile: on success the dialog closes with result true; on failure
 * it stays open with the warning icon and the failure text.
 */
private fun finishRequest(fragment: ArmDisarmConfirmationFragment, ok: Boolean) {
    val binding = fragment.binding!!
    binding.progressContainer.visibility = View.GONE
    if (ok) {
        fragment.result = true
        fragment.dismissDialog()
        return
    }
    (binding.stateImage as ImageView).setImageResource(R.drawable.warning_exclamation_mark)
    (binding.stateImage as ImageView).setColorFilter(fragment.context.getColor(R.color.warning_error))
    val targetLabel = fragment.targetState.label ?: return
    (binding.stateText as TextView).text = fragment.context.getString(
        R.string.arm_disarm_failure, targetLabel.lowercase(Locale.ROOT), fragment.location.name, targetLabel,
    )
}
