package app.ui

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks Play for an available update and shows the prompt for a version above [minVersion] and
 * above the one the user ignored (with the support tools' app-update switch on, for any version).
 * Returns when the prompt closes, or at once when there is nothing to show or the check fails.
 */
suspend fun AppUpdatePrompt.checkForUpdate(minVersion: Int) = suspendCancellableCoroutine { continuation ->
    val ignored = context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).getInt("ignored_update_version", 0)
    // For example minVersion 40 and ignored 42 give a floor of 42. A missing ignored value counts
    // as 0, and with debugEnabled the floor is 0.
    val floor = if (debugEnabled) 0 else maxOf(minVersion, ignored)
    AppUpdateManagerFactory.create(context).appUpdateInfo
        .addOnSuccessListener { AppUpdateResultHandler(floor, this, continuation).invoke(it) }
        .addOnFailureListener { UpdateCheckCallback(0, this, continuation).invoke() }
}
