/*
 * Gives typed access to the views of the event_search_date_time_layout layout. inflate builds the
 * view tree without attaching it, adds the root to parent only when asked, and passes it to bind.
 * bind looks up each view by id once and keeps it in a final field. bind casts the root to
 * ConstraintLayout, so a root of another type throws ClassCastException.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import net.rendadex.mobile.R;

/** Binding for layout event_search_date_time_layout.xml, written by hand in the shape of a generated one. */
public final class DateTimeLayoutBinding {
    public final ConstraintLayout root;
    public final TextView eventSearchDateTimeLabel;
    public final TextView eventSearchDurationLabel;
    public final TextView eventSearchSelectedDuration;
    public final TextView eventSearchSelectedDateTime;
    public final View eventSearchDateTimeLayout;

    private DateTimeLayoutBinding(ConstraintLayout root, TextView eventSearchDateTimeLabel, TextView eventSearchDurationLabel, TextView eventSearchSelectedDuration, TextView eventSearchSelectedDateTime, View eventSearchDateTimeLayout) {
        this.root = root;
        this.eventSearchDateTimeLabel = eventSearchDateTimeLabel;
        this.eventSearchDurationLabel = eventSearchDurationLabel;
        this.eventSearchSelectedDuration = eventSearchSelectedDuration;
        this.eventSearchSelectedDateTime = eventSearchSelectedDateTime;
        this.eventSearchDateTimeLayout = eventSearchDateTimeLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DateTimeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned view the layout's root
        // rather than parent. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.event_search_date_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateTimeLayoutBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static DateTimeLayoutBinding bind(View root) {
        return new DateTimeLayoutBinding((ConstraintLayout) root, (TextView) root.findViewById(R.id.event_search_date_time_label), (TextView) root.findViewById(R.id.event_search_duration_label), (TextView) root.findViewById(R.id.event_search_selected_duration), (TextView) root.findViewById(R.id.event_search_selected_date_time), (View) root.findViewById(R.id.event_search_date_time_layout));
    }
}
