package data

import androidx.room.Room
import app.sync.AlertRuleSync
import app.sync.CameraLookup
import app.sync.SourceHolder
import app.sync.EncryptedEventWriter
import locations.LocationStore
import model.VideoSourceHolder
import app.sync.TenantSync
import common.app.core.db.DbHelper
import net.rendadex.mobile.data.database.ApexMobileDatabase
import org.koin.dsl.module
import settings.AccountSettings
import store.CameraStore
import store.DeviceDao
import store.LookupStore

/** The local stores: the app database with its DAOs, and the account's stores. */
object DataModule {
    @JvmField
    val MODULE = module {
        // The database is bound first and each DAO after it, all as singletons.
        single { Room.databaseBuilder(get(), ApexMobileDatabase::class.java, "apex_mobile.db").build() }
        // Each get() here resolves the single database bound above, so all DAOs share one Room
        // instance.
        single { get<ApexMobileDatabase>().getDatabase() }
        single { get<ApexMobileDatabase>().getTenantDao() }
        single { get<ApexMobileDatabase>().getLocationDao() }
        single { get<ApexMobileDatabase>().getAlertRuleDao() }
        single { get<ApexMobileDatabase>().getCameraThumbnailDao() }
        // Koin creates each single on its first request and reuses it afterwards.
        single { TenantSync(get()) }
        single { AlertRuleSync(get()) }
        single { AccountSettings() }
        single { LookupStore() }
        single { CameraStore() }
        single { DeviceDao() }
        single { EncryptedEventWriter(get()) }
        // LocationStore takes a Context, so get() here needs a Context bound by the app's Koin
        // setup, as does the database builder.
        single { LocationStore(get()) }
        single { CameraLookup(get()) }
        single { SourceHolder(get()) }
        // The video source the main screen picks and the player shows.
        single { VideoSourceHolder() }
        // The local recorders added by address (LocalNvrSettingsActivity).
        single { DbHelper(get()) }
    }
}
