/*
 * Starts the app process: it brings up Koin dependency injection, crash reporting with session and
 * NDK plugins, the native libraries and the alert notification channel. It then runs one-time
 * migrations that depend on the version recorded at the last start. That version is kept in the
 * "oe_prefs" preferences. An equal stored version ends startup early. An older one enables
 * auto-reconnect and moves the old login preferences into CloudAccount. After the migrations, the
 * current version is written back.
 */
package net.rendadex.mobile

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.edit
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.NdkPlugin
import common.Logger
import crash.SessionStoreLookup
import feature.Feature
import locations.LocationStore
import net.rendadex.mobile.cloud.CloudAccount
import security.CredentialDecoder
import app.database.internal.SiteLoader
import app.sync.EncryptedEventWriter
import app.callbacks.KoinModules
import data.DataModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.rendadex.mobile.model.Version as VersionParser
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import services.ServiceModule
import setup.ModuleDeclarations
import viewmodels.ViewModelModule

open class APXApplication : Application(), androidx.work.Configuration.Provider {
    companion object {
        @JvmField
        val LOG = Logger("APXApplication", 0)
    }

    // WorkManager (the alert-rule retries) starts on demand with this configuration.
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    /**
     * A SupervisorJob lets one failed launch here, such as the site load below, fail without
     * cancelling the other children of this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    var active = true

    /** Set to show the video list instead of the location list on the next main screen start. */
    var openVideoListOnLaunch = false

    /**
     * Koin must be started before anything calls get(), so the Bugsnag plugin lookup and the
     * migrations below depend on this order.
     */
    override fun onCreate() {
        super.onCreate()

        val appDeclaration: KoinApplication.() -> Unit = {
            androidLogger(Level.INFO)
            // The context module is loaded first, so the modules below can resolve Context or
            // Application.
            androidContext(this@APXApplication)
            modules(
                ModuleDeclarations.MODULE,
                KoinModules.coreModule,
                ServiceModule.MODULE,
                DataModule.MODULE,
                ViewModelModule.MODULE,
            )
        }
        startKoin(appDeclaration)

        // A manifest config that cannot be read is rethrown as IllegalStateException, so startup
        // stops instead of running without crash reporting.
        val bugsnagConfig = try {
            Configuration.load(this)
        } catch (ex: Exception) {
            throw IllegalStateException("Bugsnag is unable to read config from manifest.", ex)
        }

        // Resolved from Koin and added before Bugsnag.start, since plugins are only taken from the
        // configuration at start.
        val sessionPlugin = get<SessionStoreLookup>()
        bugsnagConfig.addPlugin(sessionPlugin)
        bugsnagConfig.addPlugin(NdkPlugin())
        Bugsnag.start(this, bugsnagConfig)

        // FFmpeg libraries are loaded before the native client
        System.loadLibrary("avutil")
        System.loadLibrary("swresample")
        System.loadLibrary("avcodec")
        System.loadLibrary("avformat")
        System.loadLibrary("swscale")
        System.loadLibrary("avfilter")

        System.loadLibrary("nativeclient")

        // On Android, creating a channel whose id already exists does not reset its importance, so
        // running this on every start is harmless.
        val channel = NotificationChannel("VideoAlerts", getString(R.string.channel_alert_rules), NotificationManager.IMPORTANCE_HIGH).apply {
            description = getString(R.string.channel_alert_rules_description)
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.createNotificationChannel(channel)

        val prefs = getSharedPreferences("oe_prefs", Context.MODE_PRIVATE)
        val lastVersionCheck = VersionParser.parse(prefs.getString("last_update_check_version", null) ?: "0.0.0.0")
        val curVersionParsed = VersionParser.parse("3.1.3.313004")

        // When the stored version equals the current one, the migrations and the final write are
        // both skipped.
        if (lastVersionCheck == curVersionParsed) {
            return
        }

        // The pref is only written when the last recorded version is older than the feature's
        // minVersion, so it runs once.
        if (lastVersionCheck < Feature.AutoReconnect.minVersion) {
            prefs.edit {
                putBoolean("reconnect_last_recorder_enabled", true)
            }
        }

        // This migration starts loading the sites without waiting for them, then moves the old
        // credential keys into CloudAccount.
        if (lastVersionCheck < Feature.Locations.minVersion) {
            val siteLoader = SiteLoader(
                this,
                get<EncryptedEventWriter>(),
                get<LocationStore>(),
            )
            scope.launch { siteLoader.loadSites() }

            // convert old login prefs
            val account = get<CloudAccount>()

            val cloudPrefs = account.context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE)

            // saveUsername runs first because the old password is read under the key named by
            // account.username, which saveUsername has just set.
            cloudPrefs.getString("ows_username", null)?.let { username ->
                account.saveUsername(username)

                cloudPrefs.getString(account.username, null)?.let { password ->
                    account.savePassword(CredentialDecoder.decode(password, account.username))
                }

                cloudPrefs.getString("mfa_login_token", null)?.let { mfaToken ->
                    account.saveMfaToken(mfaToken)
                }
            }

            // These keys are removed whether or not a username was found, so the old keys are gone
            // after this version.
            cloudPrefs.edit { remove("ows_username") }
            cloudPrefs.edit { remove(account.username) }
            cloudPrefs.edit { remove("mfa_login_token") }

            prefs.edit {
                remove("reconnect_last_recorder_id")
            }
        }

        // update current version
        prefs.edit {
            // Recording the current version makes the next start return at the equality check
            // above.
            putString("last_update_check_version", curVersionParsed.toString())
        }
    }
}
