/*
 * Holds one camera grid item's view for a RecyclerView. The icon, thumbnail and label slots stay
 * null until other code assigns them.
 */
package app.cameraui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CameraItemViewHolder
extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView thumbnail;
    public TextView label;

    public CameraItemViewHolder(View view) {
        super(view);
    }
}
