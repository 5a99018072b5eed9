/*
 * Wraps the picker dialog layout and its cancel and OK buttons. Both inflate overloads go through
 * bind, and bind is the only place the views are looked up and cast.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import net.rendadex.mobile.R;

/** Binding for layout picker_dialog_layout.xml, written by hand in the shape of a generated one. */
public final class PickerDialogLayoutBinding {
    public final android.widget.LinearLayout root;
    public final Button pickerCancelButton;
    public final Button pickerOkButton;

    private PickerDialogLayoutBinding(android.widget.LinearLayout root, Button pickerCancelButton, Button pickerOkButton) {
        this.root = root;
        this.pickerCancelButton = pickerCancelButton;
        this.pickerOkButton = pickerOkButton;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static PickerDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the result the layout root, not the parent. The
        // parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.picker_dialog_layout, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent. The two-argument overload never attaches.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickerDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerDialogLayoutBinding bind(View root) {
        // The root must be a LinearLayout. A button id that is not found leaves its field null.
        return new PickerDialogLayoutBinding((android.widget.LinearLayout) root, (Button) root.findViewById(R.id.picker_cancel_button), (Button) root.findViewById(R.id.picker_ok_button));
    }
}
