/*
 * Formats a picker value as at least two digits with a leading zero, so 7 gives "07" and 123 stays
 * "123"; every kind formats the same way.
 */
package app.cameraui;

import android.widget.NumberPicker;

import java.util.Arrays;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int kind;

    public TwoDigitFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final String format(int value) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                String format = String.format("%02d", Arrays.copyOf(new Object[]{value}, 1));
                return format;
        }
    }
}
