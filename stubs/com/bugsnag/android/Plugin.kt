// Stand-in for the Bugsnag crash reporter's com.bugsnag.android.Plugin (not served by the registry).
package com.bugsnag.android

interface Plugin {
    fun load(client: Client)

    fun unload()
}
