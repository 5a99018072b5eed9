package app.cameraui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseViewHolder;

/**
 * Holds the icon, thumbnail and label views of a camera list row; the fields are set after
 * construction.
 */
public final class CameraItemViewHolder
extends BaseViewHolder {
    public ImageView icon;
    public ImageView thumbnail;
    public TextView label;

    public CameraItemViewHolder(View view) {
        super(view);
    }
}
