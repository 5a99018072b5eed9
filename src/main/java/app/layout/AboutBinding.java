/*
 * Groups the about screen's root layout with its license button, version text and toolbar. The
 * constructor takes views already found and does no lookup.
 */
package app.layout;

import android.view.View;
import android.widget.LinearLayout;

/** The views of layout about_activity. */
public final class AboutBinding {
    public final LinearLayout root;
    public final View licenseButton;
    public final View versionText;
    public final View toolbar;

    public AboutBinding(LinearLayout root, View licenseButton, View versionText, View toolbar) {
        this.root = root;
        this.licenseButton = licenseButton;
        this.versionText = versionText;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
