@file:JvmName("JobControllerLoop")

package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The controller's job: wait the interval, run the callback, and again while repeating. */
fun JobController.launchLoop(): Job = scope.launch {
    // The callback runs once after the first delay even when not repeating; repeating is checked
    // only afterwards.
    do {
        delay(timeoutMs)
        callback.invoke()
    } while (repeating)
}
