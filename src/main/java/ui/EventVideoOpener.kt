package ui

import android.app.Activity
import android.os.PersistableBundle
import model.Event

/** Opens the video of an alert or integration event (from a push notification or a deep link). */
interface EventVideoOpener {
    /**
     * Must be called from a coroutine. bundle may be null.
     */
    suspend fun openEvent(event: Event, activity: Activity, bundle: PersistableBundle?)
}
