// Stand-in for the Bugsnag crash reporter's com.bugsnag.android.Configuration (not served by the
// registry): the API key from the manifest meta-data and the plugins the app adds.
package com.bugsnag.android

import android.content.Context
import android.content.pm.PackageManager

class Configuration(val apiKey: String) {
    val plugins = LinkedHashSet<Plugin>()

    fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
    }

    companion object {
        /** Reads `com.bugsnag.android.API_KEY` from the application's manifest meta-data. */
        @JvmStatic
        fun load(context: Context): Configuration {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            val apiKey = metaData?.getString("com.bugsnag.android.API_KEY")
                ?: throw IllegalArgumentException("No Bugsnag API key set")
            return Configuration(apiKey)
        }
    }
}
