package app.database.internal

import android.content.Context
import app.sync.EncryptedEventWriter
import locations.LocationStore

/** One-time migration: the legacy recorder profiles move into the local_devices table. */
class SiteLoader(val context: Context, val writer: EncryptedEventWriter, val store: LocationStore) {
    suspend fun loadSites() {
        writer(store.load())
        // Cleared after the write, so a failed write leaves the profiles for the next run.
        store.clear()
    }
}
