package crash

import com.bugsnag.android.Client
import com.bugsnag.android.Plugin
import session.SessionStore

/** Crash-reporter plugin: adds the last HTTP requests from [SessionStore] to each error report. */
class SessionStoreLookup(val sessionStore: SessionStore) : Plugin {
    override fun load(client: Client) {
        // Read when each error is reported, so the report lists the calls made up to that moment.
        client.addOnError { reporter, _ -> reporter.addMetadata("http", "recentCalls", sessionStore.recentCalls()) }
    }

    override fun unload() {}
}
