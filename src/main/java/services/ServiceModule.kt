package services

import account.ConfigProvider
import connection.PushSubscriptionManager
import net.rendadex.mobile.cloud.CloudAccount
import org.koin.dsl.module
import security.PreferenceStore

/** The cloud services: target URL, stored credentials and the account session. */
object ServiceModule {
    @JvmField
    val MODULE = module {
        single { ConfigProvider(get()) }
        single { PreferenceStore(get()) }
        single { PushSubscriptionManager(get()) }
        single { CloudAccount(get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
