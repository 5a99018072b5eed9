/*
 * Holds the app toolbar of a layout; the root LinearLayout passed to the constructor is not kept.
 */
package view.bindings;

import android.widget.LinearLayout;

import net.rendadex.mobile.ui.toolbar.AppToolbar;

public final class ToolbarBinding {
  public final AppToolbar toolbar;

  public ToolbarBinding(LinearLayout linearLayout, AppToolbar toolbar) {
    this.toolbar = toolbar;
  }
}
