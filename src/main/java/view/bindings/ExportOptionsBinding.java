/*
 * Gives ExportOptionsActivity typed, final fields for its views. inflate builds the layout with no
 * parent, because the activity passes the root to setContentView. The private constructor resolves
 * each id through find, which throws as soon as an id is absent. Once constructed, every field is
 * therefore non-null, and getRoot returns that same root.
 */
package view.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;

/** The views of layout export_options_activity that ExportOptionsActivity uses. */
public final class ExportOptionsBinding {
    public final LinearLayout root;
    public final AppToolbar appToolbar;
    public final RecyclerView cameraList;
    public final Button startTimeOption;
    /** Switches between an end time and a duration. */
    public final CompoundButton optionToggle;
    public final Button endTimeOption;
    /** Duration hours, minutes and seconds. */
    public final NumberPicker firstDurationOption;
    public final NumberPicker secondDurationOption;
    public final NumberPicker thirdDurationOption;
    public final SeekBar qualitySlider;
    public final CompoundButton originalOption;
    public final CompoundButton mobileCompatibleOption;
    public final CompoundButton highQualityOption;
    public final CompoundButton audioSwitch;
    public final Button confirmButton;

    private ExportOptionsBinding(LinearLayout root) {
        this.root = root;
        this.appToolbar = find(root, R.id.appToolbar);
        this.cameraList = find(root, R.id.export_options_camera_list);
        this.startTimeOption = find(root, R.id.export_options_start_time);
        this.optionToggle = find(root, R.id.export_options_end_time_toggle);
        this.endTimeOption = find(root, R.id.export_options_end_time);
        this.firstDurationOption = find(root, R.id.export_options_duration_hours);
        this.secondDurationOption = find(root, R.id.export_options_duration_minutes);
        this.thirdDurationOption = find(root, R.id.export_options_duration_seconds);
        this.qualitySlider = find(root, R.id.export_options_quality);
        this.originalOption = find(root, R.id.export_options_original);
        this.mobileCompatibleOption = find(root, R.id.export_options_mobile_compatible);
        this.highQualityOption = find(root, R.id.export_options_high_quality);
        this.audioSwitch = find(root, R.id.export_options_audio);
        this.confirmButton = find(root, R.id.export_options_confirm);
    }

    /**
     * T is inferred from the field being assigned, and generics are erased at runtime. A view of
     * the wrong type therefore passes this cast and fails with ClassCastException at the
     * constructor's assignment, not inside find.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName puts the id's resource name into the message. It throws
            // Resources.NotFoundException instead if the id is not a resource at all.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static ExportOptionsBinding inflate(LayoutInflater inflater) {
        // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
        return new ExportOptionsBinding((LinearLayout) inflater.inflate(R.layout.export_options_activity, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
