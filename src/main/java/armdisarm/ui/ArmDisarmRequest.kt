package armdisarm.ui

import android.view.View
import app.connect.ArmState
import app.connect.Site
import kotlinx.coroutines.launch

/**
 * The confirm button of [fragment]: shows the progress overlay and sends the toggled arm state of
 * its location (ARMED requests DISARMED, every other state requests ARMED); the outcome is handed
 * to SetStepEnabledRunnable (mode 0) on the UI thread.
 */
fun requestArmState(fragment: ArmDisarmConfirmationFragment) {
    val site = fragment.location
    // The binding must still exist when this is called; after the view is destroyed the !! throws.
    fragment.binding!!.progressContainer.visibility = View.VISIBLE
    val targetState = if (site.armState == ArmState.ARMED) ArmState.DISARMED else ArmState.ARMED
    site.scope.launch {
        val repository = Site.getStateMachine(site)
        val ok = repository.setArmState(site, targetState)
        if (ok) {
            // The location's state and last-armed date come back from the server.
            val armState = repository.fetchArmState(site)
            // When the fetch gives nothing, the requested state is assumed and the previous date
            // is kept.
            site.armState = armState?.armState ?: targetState
            site.lastSeen = armState?.lastArmedDate ?: site.lastSeen
        }
        // This runs whether or not the request was taken; when the fragment has no activity any
        // more, nothing is shown.
        fragment.activity?.runOnUiThread(SetStepEnabledRunnable(fragment, ok))
    }
}
