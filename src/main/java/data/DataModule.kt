package data

import org.koin.dsl.module
import settings.AccountSettings
import store.CameraStore
import store.DeviceDao
import store.LookupStore

/** The local stores. */
object DataModule {
    @JvmField
    val MODULE = module {
        single { AccountSettings() }
        single { LookupStore() }
        single { CameraStore() }
        single { DeviceDao() }
    }
}
