/*
 * Holds the five views of the export screen. The constructor stores whatever the caller passes,
 * with no lookup or null check, so the caller must supply the matching views.
 */
package view.bindings;

import android.widget.Button;
import android.widget.LinearLayout;

import net.rendadex.mobile.ui.toolbar.AppToolbar;
import net.rendadex.mobile.ui.util.ValidatedEditText;

/** The views of layout export_activity; ExportActivity looks them up itself. */
public final class ExportBinding {
    public final LinearLayout root;
    public final AppToolbar appToolbar;
    public final ValidatedEditText clipName;
    public final ValidatedEditText publicNotes;
    public final Button exportButton;

    /**
     * The arguments are stored in this order, so two ValidatedEditText arguments passed in swapped
     * order still compile.
     */
    public ExportBinding(LinearLayout root, AppToolbar appToolbar, ValidatedEditText clipName,
            ValidatedEditText publicNotes, Button exportButton) {
        this.root = root;
        this.appToolbar = appToolbar;
        this.clipName = clipName;
        this.publicNotes = publicNotes;
        this.exportButton = exportButton;
    }
}
