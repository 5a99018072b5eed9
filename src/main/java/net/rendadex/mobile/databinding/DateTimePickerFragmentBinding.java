/*
 * Inflates or wraps the date-time picker layout, which holds a ComposeView for the picker. The
 * inflate overloads all end in bind, which does the casts and the lookup.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import net.rendadex.mobile.R;

/** Binding for layout date_time_picker_fragment.xml, written by hand in the shape of a generated one. */
public final class DateTimePickerFragmentBinding {
    public final android.widget.FrameLayout root;
    public final ComposeView composeSearchTimepicker;

    private DateTimePickerFragmentBinding(android.widget.FrameLayout root, ComposeView composeSearchTimepicker) {
        this.root = root;
        this.composeSearchTimepicker = composeSearchTimepicker;
    }

    public android.widget.FrameLayout getRoot() {
        return root;
    }

    public static DateTimePickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root itself. Adding it to the parent
        // is done below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.date_time_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateTimePickerFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static DateTimePickerFragmentBinding bind(View root) {
        // The root must be a FrameLayout. If compose_search_timepicker is absent, the field is
        // null.
        return new DateTimePickerFragmentBinding((android.widget.FrameLayout) root, (ComposeView) root.findViewById(R.id.compose_search_timepicker));
    }
}
