/*
 * Inflates the notification settings layout with no parent and keeps its toolbar, menu button and
 * rules RecyclerView. The views are found once in the constructor.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;

/** View binding of notification_settings_activity. */
public final class NotificationSettingsActivityBinding {
    public final LinearLayout root;
    public final AppToolbar appToolbar;
    public final ImageButton menuButton;
    public final RecyclerView notificationRecyclerView;

    private NotificationSettingsActivityBinding(LinearLayout root) {
        this.root = root;
        // The toolbar's id here is appToolbar, spelled in camel case, unlike the snake_case ids
        // below.
        appToolbar = root.findViewById(R.id.appToolbar);
        menuButton = root.findViewById(R.id.menu_button);
        notificationRecyclerView = root.findViewById(R.id.notification_recycler_view);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationSettingsActivityBinding inflate(LayoutInflater inflater) {
        // There is no parent to attach to, and the root must be a LinearLayout for the cast to
        // work.
        return new NotificationSettingsActivityBinding((LinearLayout) inflater.inflate(R.layout.notification_settings_activity, null, false));
    }
}
