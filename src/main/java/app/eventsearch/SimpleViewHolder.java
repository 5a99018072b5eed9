/*
 * A RecyclerView view holder that only wraps the given view and adds no state or behavior.
 */
package app.eventsearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) { super(view); }
}
