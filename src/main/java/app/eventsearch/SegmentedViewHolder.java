package app.eventsearch;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.EventSearchResultsBinding;
import kotlin.collections.CollectionsKt;
import model.EventRecord;

/**
 * The whole row is clickable: a row on the highlight opens its event in the player, any other
 * row is scrolled onto the highlight.
 */
public final class SegmentedViewHolder extends RecyclerView.ViewHolder {
    public final EventSearchAdapter adapter;

    public SegmentedViewHolder(EventSearchAdapter eventSearchAdapter, View view) {
        super(view);
        this.adapter = eventSearchAdapter;
        view.setOnClickListener(v -> {
            int position = getAdapterPosition();
            // Out of range during layout changes: the click is ignored.
            EventRecord eventRecord = CollectionsKt.elementAtOrNull(adapter.results, position);
            if (eventRecord == null) {
                return;
            }
            EventSearchResultsFragment fragment = adapter.listener;
            EventSearchResultsBinding binding = fragment.binding;
            View itemView = null;
            int offset = -1;
            if (binding != null) {
                RecyclerView.ViewHolder holder = binding.eventSearchResultsList.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    itemView = holder.itemView;
                }
            }
            if (itemView != null) {
                offset = fragment.computeCenterOffset(itemView);
            }
            // Within 10 px of the highlight the row counts as selected and is broadcast.
            if (Math.abs(offset - fragment.getHighlightOffset()) < 10) {
                Intent searchIntent = new Intent("SearchBroadcast").putExtra("SearchEvent", eventRecord);
                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(searchIntent);
                return;
            }
            if (binding != null) {
                binding.eventSearchResultsList.smoothScrollBy(0, offset - fragment.getHighlightOffset());
            }
        });
    }
}
