/*
 * Inflates the options layout with no parent and finds its toolbar, menu button and auto-reconnect
 * switch once. All three are held beside the root LinearLayout.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;

/** The views of layout options_activity. */
public final class OptionsActivityBinding {
    public final LinearLayout root;
    public final AppToolbar appToolbar;
    public final ImageButton menuButton;
    public final Switch optionsAutoReconnectSwitch;

    private OptionsActivityBinding(LinearLayout root) {
        this.root = root;
        // Each lookup yields null for an id the layout lacks. A view of another class fails the
        // assignment cast.
        appToolbar = root.findViewById(R.id.appToolbar);
        menuButton = root.findViewById(R.id.menu_button);
        optionsAutoReconnectSwitch = root.findViewById(R.id.options_auto_reconnect_switch);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OptionsActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and cast to LinearLayout, so the layout root must be one.
        return new OptionsActivityBinding((LinearLayout) inflater.inflate(R.layout.options_activity, null, false));
    }
}
