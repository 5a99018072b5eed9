package menu

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.about.AboutActivity
import net.rendadex.mobile.ui.login.LoginActivity
import net.rendadex.mobile.ui.notifications.NotificationSettingsActivity
import net.rendadex.mobile.ui.options.OptionsSettingsActivity

/** The overflow menu (R.menu.account_list_menu) of the main, player and search screens. */
object MenuHelper {
    /** Opens the screen the item names; false for an item not in that menu. */
    @JvmStatic
    fun handleMenuItem(activity: Activity, item: MenuItem): Boolean {
        val screen = when (item.itemId) {
            R.id.menu_login -> LoginActivity::class.java
            R.id.menu_notifications -> NotificationSettingsActivity::class.java
            R.id.menu_options -> OptionsSettingsActivity::class.java
            R.id.menu_about -> AboutActivity::class.java
            else -> return false
        }
        activity.startActivity(Intent(activity, screen))
        return true
    }
}
