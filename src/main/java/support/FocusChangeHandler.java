/*
 * Shares one focus listener among three kinds of text-field helper, with kind choosing how target
 * is cast and handled. Kind 0 validates a ValidatedEditText's text when it loses focus, and kind 1
 * resets a clear-text delegate's visibility on every focus change. Any other kind hands the focus
 * state to a dropdown delegate and closes the dropdown on focus loss. A target whose type does not
 * match kind fails with ClassCastException on the first focus change.
 */
package support;

import android.view.View;

import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;

import net.rendadex.mobile.ui.util.ValidatedEditText;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ValidatedEditText validatedEditText = (ValidatedEditText) obj;
                if (!hasFocus) {
                    // The validator sees the current text only after focus leaves, so typing
                    // itself never triggers validation.
                    validatedEditText.validator.validate(validatedEditText.getText().toString());
                    break;
                } else {
                    int flags = ValidatedEditText.DEFAULT_FLAGS;
                    break;
                }
            case 1:
                ClearTextDelegate clearDelegate = (ClearTextDelegate) obj;
                // Visibility is recomputed on both gaining and losing focus, using the delegate's
                // own rule.
                clearDelegate.setVisible(clearDelegate.shouldBeVisible());
                break;
            default:
                DropdownDelegate dropdownDelegate = (DropdownDelegate) obj;
                // focused must be stored before updateState so the update sees the new focus.
                dropdownDelegate.focused = hasFocus;
                dropdownDelegate.updateState();
                if (!hasFocus) {
                    // Calls the setter and also clears the field directly, so the field reads
                    // false even if the setter does not change it.
                    dropdownDelegate.setDropdownShown(false);
                    dropdownDelegate.dropdownShown = false;
                    break;
                }
                break;
        }
    }
}
