/*
 * Adapts a Kotlin function to PopupMenu's item listener; the function must return a non-null
 * Boolean, since its result is cast and unboxed, and true tells the menu the click was handled.
 */
package app.toolbar.actions;

import kotlin.jvm.functions.Function1;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Function1<MenuItem, ?> action;

    public MenuItemListener(Function1<MenuItem, ?> action) {
        this.action = action;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ((Boolean) this.action.invoke(menuItem)).booleanValue();
    }
}
