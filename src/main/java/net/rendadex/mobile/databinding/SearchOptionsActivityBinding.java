/*
 * Wraps the search options screen: its toolbar, the segmented control that picks the search mode,
 * and the search button. Each inflate overload hands the inflated root to bind, which looks up and
 * casts those views.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;
import net.rendadex.mobile.ui.util.SegmentedControl;

/** Binding for layout search_options_activity.xml, written by hand in the shape of a generated one. */
public final class SearchOptionsActivityBinding {
    public final android.widget.LinearLayout root;
    public final AppToolbar appToolbar;
    public final SegmentedControl searchModeControl;
    public final Button searchOptionsSearchButton;

    private SearchOptionsActivityBinding(android.widget.LinearLayout root, AppToolbar appToolbar, SegmentedControl searchModeControl, Button searchOptionsSearchButton) {
        this.root = root;
        this.appToolbar = appToolbar;
        this.searchModeControl = searchModeControl;
        this.searchOptionsSearchButton = searchOptionsSearchButton;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static SearchOptionsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root. Attaching is done by hand below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_options_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchOptionsActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static SearchOptionsActivityBinding bind(View root) {
        // Looks the toolbar up by app_toolbar, in snake case, unlike the appToolbar id of the
        // other screens. The root must be a LinearLayout, and a missing id leaves its field null.
        return new SearchOptionsActivityBinding((android.widget.LinearLayout) root, (AppToolbar) root.findViewById(R.id.app_toolbar), (SegmentedControl) root.findViewById(R.id.search_mode_control), (Button) root.findViewById(R.id.search_options_search_button));
    }
}
