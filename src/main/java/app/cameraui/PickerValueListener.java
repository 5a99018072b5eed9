/*
 * Forwards every NumberPicker value change to the owning fragment's refreshPicker.
 */
package app.cameraui;

import android.widget.NumberPicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    /**
     * Selects a switch branch, but all four branches make the same call, so the kind never changes
     * the outcome.
     */
    public final int kind;
    public final PickerOwnerFragment owner;

    public PickerValueListener(PickerOwnerFragment pickerOwnerFragment, int i) {
        this.kind = i;
        this.owner = pickerOwnerFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        int i3 = this.kind;
        PickerOwnerFragment pickerOwnerFragment = this.owner;
        switch (i3) {
            case 0:
                pickerOwnerFragment.refreshPicker();
                return;
            case 1:
                pickerOwnerFragment.refreshPicker();
                return;
            case 2:
                pickerOwnerFragment.refreshPicker();
                return;
            default:
                pickerOwnerFragment.refreshPicker();
                return;
        }
    }
}
