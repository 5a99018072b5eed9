package app.ui

import android.content.SharedPreferences

/** The app's branded resources as screens see them (BaseActivity.appResources). */
interface AppResourceProvider {
    /**
     * The shared preferences that screens read through this provider.
     */
    val prefs: SharedPreferences
}
