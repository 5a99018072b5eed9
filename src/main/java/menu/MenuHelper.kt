package menu

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import net.rendadex.mobile.R

/** The overflow menu (R.menu.account_list_menu) shared by the main, player and search screens. */
object MenuHelper {
    /** Opens the screen of the chosen item; false for an item this menu does not know. */
    @JvmStatic
    fun handleMenuItem(activity: Activity, item: MenuItem): Boolean {
        // The screens are named, not referenced, so this menu builds without them.
        val screen = when (item.itemId) {
            // Names must match the activities declared for the app. A wrong name fails only when
            // startActivity runs, with ActivityNotFoundException.
            R.id.menu_notifications -> "net.rendadex.mobile.ui.notifications.NotificationSettingsActivity"
            R.id.menu_options -> "net.rendadex.mobile.ui.options.OptionsSettingsActivity"
            R.id.menu_login -> LOGIN
            R.id.menu_about -> "net.rendadex.mobile.ui.about.AboutActivity"
            else -> return false
        }
        activity.startActivity(Intent().setClassName(activity, screen))
        return true
    }

    @JvmStatic
    fun openLogin(activity: Activity) = activity.startActivity(Intent().setClassName(activity, LOGIN))

    /**
     * Shared by handleMenuItem and openLogin, so both open the same screen.
     */
    private const val LOGIN = "net.rendadex.mobile.ui.login.LoginActivity"
}
