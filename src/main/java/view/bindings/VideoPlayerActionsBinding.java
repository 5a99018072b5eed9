/*
 * Resolves the player's action bar buttons from a view that is already inflated. bind inflates
 * nothing, so it works on a bar embedded in a larger layout, as VideoPlayerFragmentBinding uses
 * it. Each field is looked up once in the constructor. The lookups are unchecked, so a field is
 * null wherever its id is absent.
 */
package view.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import net.rendadex.mobile.R;

/** The player's action bar (layout video_player_actions). */
public final class VideoPlayerActionsBinding {
    public final LinearLayout root;
    public final ImageButton armDisarmButton;
    public final ImageButton audioPlayButton;
    public final ImageButton audioMicButton;
    public final ImageButton ptzToggleButton;
    public final LinearLayout ptzPresetActions;
    public final ImageButton ptzHomeButton;
    public final ImageButton ptzPresetsButton;
    public final ImageButton exportButton;
    public final ImageButton relayListButton;
    public final ImageButton streamQualityButton;
    public final ImageButton gridSelectionButton;

    private VideoPlayerActionsBinding(LinearLayout root) {
        // Every lookup searches only below this root, so each id must sit inside the action bar,
        // not elsewhere on the player screen.
        this.root = root;
        this.armDisarmButton = root.findViewById(R.id.arm_disarm_button);
        this.audioPlayButton = root.findViewById(R.id.audio_play_button);
        this.audioMicButton = root.findViewById(R.id.audio_mic_button);
        this.ptzToggleButton = root.findViewById(R.id.ptz_toggle_button);
        this.ptzPresetActions = root.findViewById(R.id.ptz_preset_actions);
        this.ptzHomeButton = root.findViewById(R.id.ptz_home_button);
        this.ptzPresetsButton = root.findViewById(R.id.ptz_presets_button);
        this.exportButton = root.findViewById(R.id.export_button);
        this.relayListButton = root.findViewById(R.id.relay_list_button);
        this.streamQualityButton = root.findViewById(R.id.stream_quality_button);
        this.gridSelectionButton = root.findViewById(R.id.grid_selection_button);
    }

    public static VideoPlayerActionsBinding bind(View root) {
        // The view passed must be a LinearLayout, or the cast throws ClassCastException. A null
        // view passes the cast but fails with NullPointerException at the constructor's first
        // findViewById.
        return new VideoPlayerActionsBinding((LinearLayout) root);
    }
}
