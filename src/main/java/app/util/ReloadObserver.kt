package app.util

import androidx.recyclerview.widget.RecyclerView
import app.eventsearch.EventSearchOptionsFragment

/** When the source list is rebuilt (a new mode), shows it again from the top. */
class ReloadObserver(private val fragment: EventSearchOptionsFragment) : RecyclerView.AdapterDataObserver() {
    /**
     * This runs only on a full data-set change; item-range updates do not call it, so they keep
     * the scroll position.
     */
    override fun onChanged() {
        fragment.binding.eventSearchDeviceList.scrollToPosition(0)
    }
}
