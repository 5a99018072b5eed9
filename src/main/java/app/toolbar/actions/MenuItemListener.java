package app.toolbar.actions;

import ac.k_2;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards popup item clicks to a handler whose result must be a Boolean, which tells the menu
 * whether the click was consumed.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final k_2 action;

    public MenuItemListener(k_2 action) {
        this.action = action;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ((Boolean) this.action.k(menuItem)).booleanValue();
    }
}
