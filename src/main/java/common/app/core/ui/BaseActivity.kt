package common.app.core.ui

import android.content.DialogInterface
import app.ui.AppResources
import menu.MenuHelper

/**
 * The older screens' base: the app's [callbacks.BaseActivity] (a session end asks to sign in
 * again) with the app config they read (the branded names).
 */
abstract class BaseActivity : callbacks.BaseActivity() {
    /**
     * The cast holds because the parent injects this provider as AppResources.
     */
    fun getAppConfig(): AppResources = appResources as AppResources

    override fun positiveButtonListener(): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }

    override fun negativeButtonListener(): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
