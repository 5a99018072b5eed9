package app.eventsearch;

import app.toolbar.actions.ClickDispatcher;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * The whole row is clickable; the dispatcher forwards clicks with this holder.
 */
public final class SegmentedViewHolder extends BaseViewHolder {
    public final EventSearchAdapter adapter;

    public SegmentedViewHolder(EventSearchAdapter eventSearchAdapter, View view) {
        super(view);
        this.adapter = eventSearchAdapter;
        view.setOnClickListener(new ClickDispatcher(this, 13));
    }
}
