/*
 * A RecyclerView view holder that only keeps the item view it is given.
 */
package app.cameraui;

import android.view.View;

public final class EventViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public EventViewHolder(View view) {
        super(view);
    }
}
