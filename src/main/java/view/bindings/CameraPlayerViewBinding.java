/*
 * Gives one camera tile of the player typed access to its views. inflate builds the tile's view
 * tree and, if asked, attaches it to the parent. The private constructor then looks up each field
 * once from that root, and no field is changed afterwards. The lookups are not checked, so a field
 * is null when the layout lacks its id.
 */
package view.bindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rendadex.mobile.R;

/**
 * View binding of layout camera_player_view (one camera tile of the player).
 */
public final class CameraPlayerViewBinding {
    public final FrameLayout root;
    public final FrameLayout videoFrame;
    public final TextureView textureView;
    public final FrameLayout cameraOverlay;
    public final ImageView statusIcon;
    public final ImageView audioIcon;
    public final LinearLayout playbackControls;
    public final View ptzOverlay;
    public final ImageView ptzIndicator;
    public final TextView cameraName;

    private CameraPlayerViewBinding(FrameLayout root) {
        this.root = root;
        // videoFrame is the root frame itself, not a child view, so both fields point to the same
        // object.
        this.videoFrame = root;
        this.textureView = root.findViewById(R.id.texture_view);
        this.cameraOverlay = root.findViewById(R.id.camera_overlay);
        this.statusIcon = root.findViewById(R.id.status_icon);
        this.audioIcon = root.findViewById(R.id.audio_icon);
        this.playbackControls = root.findViewById(R.id.playback_controls);
        this.ptzOverlay = root.findViewById(R.id.ptz_overlay);
        this.ptzIndicator = root.findViewById(R.id.ptz_indicator);
        this.cameraName = root.findViewById(R.id.camera_name);
    }

    public static CameraPlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and adding it by hand afterwards keeps that. The parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.camera_player_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's top view must be a FrameLayout, or this cast throws ClassCastException.
        return new CameraPlayerViewBinding((FrameLayout) view);
    }
}
