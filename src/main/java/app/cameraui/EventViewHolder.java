package app.cameraui;

import android.view.View;

/**
 * Plain holder that only wraps the item view.
 */
public final class EventViewHolder extends e5.d1_2 {

    public EventViewHolder(View view) {
        super(view);
    }
}
