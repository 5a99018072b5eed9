// Stand-in for the Bugsnag crash reporter's com.bugsnag.android.Bugsnag entry point (not served by
// the registry).
package com.bugsnag.android

import android.content.Context
import android.util.Log

object Bugsnag {
    private var client: Client? = null

    /** A second start call only logs and keeps the first client. */
    @JvmStatic
    fun start(context: Context, config: Configuration): Client = synchronized(this) {
        client?.also { Log.w(Client.TAG, "Multiple Bugsnag.start calls detected. Ignoring.") }
            ?: Client(context, config).also { client = it }
    }

    @JvmStatic
    fun isStarted(): Boolean = client != null

    @JvmStatic
    fun getClient(): Client = client ?: throw IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods")

    @JvmStatic
    fun leaveBreadcrumb(message: String, metadata: Map<String, Any?>, type: BreadcrumbType) =
        getClient().leaveBreadcrumb(message, metadata, type)

    @JvmStatic
    fun notify(exception: Throwable) = getClient().notify(exception)
}
