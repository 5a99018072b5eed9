/*
 * Gives the player fragment typed access to its screen. inflate builds the layout and optionally
 * attaches it to the parent. The constructor looks up the top-level views and wraps the two
 * sub-layouts in their own bindings, so a caller reaches a button as
 * videoPlayerActionsView.exportButton. The lookups here are unchecked, so a field is null where
 * its id is absent.
 */
package view.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.rendadex.mobile.R;

/** The player screen (layout video_player_fragment) with its action bar and playback controls. */
public final class VideoPlayerFragmentBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout videoPlayerLayout;
    public final LinearLayout videoPlayerToolbars;
    public final LinearLayout streamModeButtonLayout;
    public final Button liveModeButton;
    public final Button searchModeButton;
    public final Button dateTimeButton;
    public final RecyclerView videoPlayerRecyclerView;
    public final VideoPlayerActionsBinding videoPlayerActionsView;
    public final VideoPlayerControlsBinding playControlsView;

    private VideoPlayerFragmentBinding(ConstraintLayout root) {
        this.root = root;
        // videoPlayerLayout and root are the same object.
        this.videoPlayerLayout = root;
        this.videoPlayerToolbars = root.findViewById(R.id.video_player_toolbars);
        this.streamModeButtonLayout = root.findViewById(R.id.stream_mode_button_layout);
        this.liveModeButton = root.findViewById(R.id.live_mode_button);
        this.searchModeButton = root.findViewById(R.id.search_mode_button);
        this.dateTimeButton = root.findViewById(R.id.date_time_button);
        this.videoPlayerRecyclerView = root.findViewById(R.id.video_player_recycler_view);
        // This lookup returns the embedded bar's own root, which bind then searches. If the id is
        // missing, bind receives null and throws.
        this.videoPlayerActionsView = VideoPlayerActionsBinding.bind(root.findViewById(R.id.video_player_actions_view));
        this.playControlsView = VideoPlayerControlsBinding.bind(root.findViewById(R.id.play_controls_view));
    }

    public static VideoPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, inflating unattached returns this layout's root, and addView
        // then attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VideoPlayerFragmentBinding((ConstraintLayout) root);
    }
}
