package app.thumbnails

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.eventsearch.EventSearchResultsFragment
import app.eventsearch.SimpleViewHolder
import net.rendadex.mobile.R

/**
 * The timelapse strip of the selected search result. Tapping a frame opens the selected event in
 * the player at that frame's time.
 */
class ThumbnailAdapter(@JvmField val fragment: EventSearchResultsFragment) : RecyclerView.Adapter<SimpleViewHolder>() {
    /**
     * A null entry shows an empty image, since setImageBitmap(null) clears the view.
     */
    @JvmField
    val items: MutableList<Bitmap?> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val holder = SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.event_search_thumbnail_item, parent, false))
        holder.itemView.setOnClickListener {
            // The event is the selected row; the tapped frame only picks the timestamp.
            val adapter = fragment.eventListAdapter
            // With no selected row, or a selected position outside results (such as -1), the tap
            // sends nothing.
            val event = adapter.results.elementAtOrNull(adapter.selectedPosition) ?: return@setOnClickListener
            val intent = Intent("SearchBroadcast")
                .putExtra("SearchEvent", event)
                .putExtra("EventSearchThumbnailTimestamp", EventSearchResultsFragment.getFrameTimestamp(event, holder.adapterPosition))
            // Only receivers registered with LocalBroadcastManager in this process for
            // "SearchBroadcast" get it.
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageBitmap(items[position])
    }
}
