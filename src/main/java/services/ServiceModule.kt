package services

import account.ConfigProvider
import android.app.Activity
import app.devices.CloudDeviceRepository
import app.devices.EventSearchRepository
import app.devices.FcmRegistrar
import app.ui.AlertController
import app.devices.MessagingInitializer
import connection.PushSubscriptionManager
import net.rendadex.mobile.cloud.CloudAccount
import org.koin.dsl.bind
import org.koin.dsl.module
import security.PreferenceStore
import ui.EventVideoOpener

/** The cloud services: target URL, stored credentials and the account session. */
object ServiceModule {
    @JvmField
    val MODULE = module {
        // Each single is built once, on first lookup, and shared app-wide.
        single { ConfigProvider(get()) }
        single { PreferenceStore(get()) }
        single { MessagingInitializer() }
        // bind registers the same instance as PushSubscriptionManager, so both lookups get one
        // FcmRegistrar.
        single { FcmRegistrar(get(), get(), get()) } bind PushSubscriptionManager::class
        single { CloudAccount(get(), get(), get(), get(), get(), get(), get(), get()) }
        single { CloudDeviceRepository(get()) }
        single { EventSearchRepository() }
        // MainActivity opens a pushed alert's or a link's video through this, given itself.
        factory<EventVideoOpener> { (activity: Activity) -> AlertController(activity, get(), get(), get(), get()) }
    }
}
