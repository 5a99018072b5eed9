/*
 * Holds a device_item row's root, label and check box, each found once by id, so callers reach
 * them as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.rendadex.mobile.R;

/** Binding for layout device_item.xml, written by hand in the shape of a generated one. */
public final class DeviceItemBinding {
    public final android.widget.LinearLayout root;
    public final TextView label;
    public final CheckBox checkBox;

    private DeviceItemBinding(android.widget.LinearLayout root, TextView label, CheckBox checkBox) {
        this.root = root;
        this.label = label;
        this.checkBox = checkBox;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params. The view
        // is added by hand below when asked. A null parent, which the one-argument inflate passes,
        // supplies none.
        View root = inflater.inflate(R.layout.device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceItemBinding bind(View root) {
        // The cast fails when the root is not a LinearLayout. bind does no null check, so a layout
        // that lacks either id leaves that field null.
        return new DeviceItemBinding((android.widget.LinearLayout) root, (TextView) root.findViewById(R.id.label), (CheckBox) root.findViewById(R.id.check_box));
    }
}
