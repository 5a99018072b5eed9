package app.task

import androidx.work.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

/**
 * Retry predicate for the unfinished-work check: logs the failure, waits a growing
 * back-off capped at [UnfinishedWorkDefaults.MAX_DELAY_MILLIS] and always retries.
 */
class UnfinishedWorkCheck {

    suspend operator fun invoke(collector: FlowCollector<Any>, th: Throwable, attempt: Long): Boolean {
        Logger.get().error(UnfinishedWorkDefaults.TAG, "Cannot check for unfinished work", th)

        // The wait grows by 30000 ms per attempt: attempt 0 retries at once, attempt 2 waits 60000
        // ms, and no attempt waits longer than MAX_DELAY_MILLIS.
        val duration = min(
            attempt * 30000,
            UnfinishedWorkDefaults.MAX_DELAY_MILLIS
        )
        delay(duration)
        return true
    }
}
