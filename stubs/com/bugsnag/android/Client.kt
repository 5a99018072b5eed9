// Stand-in for the Bugsnag crash reporter's com.bugsnag.android.Client (not served by the
// registry): keeps breadcrumbs and reported errors in memory and logs them; sends nothing.
package com.bugsnag.android

import android.content.Context
import android.util.Log

class Client(val context: Context, val config: Configuration) {
    val breadcrumbs = ArrayList<Triple<String, Map<String, Any?>, BreadcrumbType>>()
    val errors = ArrayList<Throwable>()
    val metadata = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val onErrorCallbacks = ArrayList<(Client, Throwable) -> Unit>()

    init {
        for (plugin in config.plugins) {
            plugin.load(this)
        }
    }

    fun leaveBreadcrumb(message: String, metadata: Map<String, Any?>, type: BreadcrumbType) {
        breadcrumbs.add(Triple(message, metadata, type))
        Log.i(TAG, "breadcrumb $type: $message $metadata")
    }

    fun addMetadata(section: String, key: String, value: Any?) {
        metadata.getOrPut(section) { LinkedHashMap() }[key] = value
    }

    /** Runs [callback] before each reported error; plugins use it to attach their metadata. */
    fun addOnError(callback: (Client, Throwable) -> Unit) {
        onErrorCallbacks.add(callback)
    }

    fun notify(exception: Throwable) {
        // Callbacks here cannot cancel the report, unlike Bugsnag's, which drop it by returning
        // false.
        for (callback in onErrorCallbacks) {
            callback(this, exception)
        }
        errors.add(exception)
        Log.w(TAG, "notify: $metadata", exception)
    }

    companion object {
        const val TAG = "Bugsnag"
    }
}
