// Stand-in for Bugsnag's NDK plugin, com.bugsnag.android.NdkPlugin (not served by the registry):
// the real one reports native crashes; here it only marks the client.
package com.bugsnag.android

class NdkPlugin : Plugin {
    override fun load(client: Client) {
        client.addMetadata("app", "ndkPlugin", true)
    }

    override fun unload() {}
}
