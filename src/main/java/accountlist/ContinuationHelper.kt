package accountlist

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

object ContinuationHelper {
    suspend fun runFirst(continuation: LazyListState, value: Int) {
        continuation.scrollToItem(value)
    }

    // Moves only while idle and not already at the requested index.
    suspend fun runSecond(continuation: LazyListState, value: Int) {
        // While a scroll is in progress nothing is done, so a requested index is dropped rather
        // than queued.
        if (!continuation.isScrollInProgress) {
            val currentIndex = continuation.firstVisibleItemIndex
            if (currentIndex != value) {
                continuation.animateScrollToItem(value)
            }
        }
    }

    suspend fun runThird(continuation: ScrollState, value: Int) {
        continuation.scrollTo(value)
    }
}
