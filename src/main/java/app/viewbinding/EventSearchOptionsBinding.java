/*
 * Holds the views of the event search options layout, each looked up once by id so callers can
 * reach them as fields. inflate builds the event_search_options layout, adds it to the parent only
 * when asked, and then hands the root to bind. bind casts the root to a LinearLayout and finds
 * each child view by id. The fields are final and set only by the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.util.SegmentedControl;

/** Binding for layout event_search_options.xml, written by hand in the shape of a generated one. */
public final class EventSearchOptionsBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be a
     * LinearLayout or bind throws ClassCastException.
     */
    public final android.widget.LinearLayout root;
    public final TextView eventSearchTypeLabel;
    public final View eventSearchTypeControlLayout;
    public final SegmentedControl eventSearchTypeControl;
    public final Button eventSearchOptionsIntrusionButton;
    public final Button eventSearchOptionsAccessButton;
    public final Button eventSearchOptionsAnalyticsButton;
    /**
     * ReloadObserver scrolls this list back to position 0 whenever its adapter reports a full
     * change.
     */
    public final RecyclerView eventSearchDeviceList;
    public final TextView eventSearchSelectedType;
    public final ComposeView eventSearchDurationDialog;

    private EventSearchOptionsBinding(android.widget.LinearLayout root, TextView eventSearchTypeLabel, View eventSearchTypeControlLayout, SegmentedControl eventSearchTypeControl, Button eventSearchOptionsIntrusionButton, Button eventSearchOptionsAccessButton, Button eventSearchOptionsAnalyticsButton, RecyclerView eventSearchDeviceList, TextView eventSearchSelectedType, ComposeView eventSearchDurationDialog) {
        this.root = root;
        this.eventSearchTypeLabel = eventSearchTypeLabel;
        this.eventSearchTypeControlLayout = eventSearchTypeControlLayout;
        this.eventSearchTypeControl = eventSearchTypeControl;
        this.eventSearchOptionsIntrusionButton = eventSearchOptionsIntrusionButton;
        this.eventSearchOptionsAccessButton = eventSearchOptionsAccessButton;
        this.eventSearchOptionsAnalyticsButton = eventSearchOptionsAnalyticsButton;
        this.eventSearchDeviceList = eventSearchDeviceList;
        this.eventSearchSelectedType = eventSearchSelectedType;
        this.eventSearchDurationDialog = eventSearchDurationDialog;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /**
     * The inflater is given false, so the parent only supplies layout params and the view is
     * attached by the explicit addView below; with attachToParent true the parent must not be
     * null.
     */
    public static EventSearchOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_search_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the root gets no layout params from a parent and is not attached to
     * anything.
     */
    public static EventSearchOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * findViewById gives null for an id that is not in the tree, so a missing child becomes a null
     * field here instead of an error.
     */
    public static EventSearchOptionsBinding bind(View root) {
        return new EventSearchOptionsBinding((android.widget.LinearLayout) root, (TextView) root.findViewById(R.id.event_search_type_label), (View) root.findViewById(R.id.event_search_type_control_layout), (SegmentedControl) root.findViewById(R.id.event_search_type_control), (Button) root.findViewById(R.id.event_search_options_intrusion_button), (Button) root.findViewById(R.id.event_search_options_access_button), (Button) root.findViewById(R.id.event_search_options_analytics_button), (RecyclerView) root.findViewById(R.id.event_search_device_list), (TextView) root.findViewById(R.id.event_search_selected_type), (ComposeView) root.findViewById(R.id.event_search_duration_dialog));
    }
}
