package net.rendadex.mobile

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import com.bugsnag.android.l_2
import com.bugsnag.android.m2_2
import com.bugsnag.android.p_2
import com.bugsnag.android.u_2
import com.bugsnag.android.x_2
import com.google.android.gms.internal.measurement.y4_2
import common.Logger
import crash.SessionStoreLookup
import feature.Feature
import locations.LocationStore
import net.rendadex.mobile.cloud.CloudAccount
import security.CredentialDecoder
import app.database.internal.SiteLoader
import app.sync.EncryptedEventWriter
import version.VersionParser

class APXApplication : Application() {
    companion object {
        @JvmField
        val LOG = Logger("APXApplication", 0)
    }

    val scope = ve.b0_2.a(y4_2.J(ve.b0_2.c(), ve.m0_2.a))

    var active = true

    override fun onCreate() {
        super.onCreate()

        val appDeclaration: (ci.b_2) -> Unit = ai.a_2(this, 13)
        // Only one Koin application may be registered; a second start in the same process throws.
        synchronized(ei.a_2.a) {
            val koinApplication = ci.b_2()
            if (ei.a_2.b != null) {
                throw eb.t_2("A Koin Application has already been started")
            }
            ei.a_2.b = koinApplication.a
            appDeclaration(koinApplication)
            koinApplication.a.a()
        }

        val bugsnagConfig = try {
            l_2.k(
                packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .metaData
            )
        } catch (ex: Exception) {
            throw IllegalStateException("Bugsnag is unable to read config from manifest.", ex)
        }

        // The session plugin comes from Koin, so Koin must be started before this line.
        val sessionPlugin = s7.a_2.B(this).a(SessionStoreLookup::class, null, null) as m2_2
        (bugsnagConfig.t as x_2).G.add(sessionPlugin)
        (bugsnagConfig.t as x_2).G.add(p_2())
        val internalConfig = bugsnagConfig.t as x_2
        internalConfig.r = m7.k_2(6)
        // A second start call only logs and keeps the first client.
        synchronized(l_2.a) {
            if (l_2.b == null) {
                l_2.b = u_2(this, bugsnagConfig)
            } else {
                l_2.f().q.i("Multiple Bugsnag.start calls detected. Ignoring.")
            }
        }

        // FFmpeg libraries are loaded before the native client
        System.loadLibrary("avutil")
        // The FFmpeg libraries load in dependency order, and all before nativeclient, which links
        // against them.
        System.loadLibrary("swresample")
        System.loadLibrary("avcodec")
        System.loadLibrary("avformat")
        System.loadLibrary("swscale")
        System.loadLibrary("avfilter")

        System.loadLibrary("nativeclient")

        val channel = NotificationChannel("VideoAlerts", getString(R.string.channel_alert_rules), NotificationManager.IMPORTANCE_HIGH).apply {
            description = getString(R.string.channel_alert_rules_description)
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.createNotificationChannel(channel)

        // Preferences are private to this app; the stored version decides which one-time upgrade
        // steps below still need to run.
        val prefs = getSharedPreferences("oe_prefs", Context.MODE_PRIVATE)
        // A missing key parses as version zero, so a fresh install runs every upgrade step once.
        val lastVersionCheck = VersionParser.parse(prefs.getString("last_update_check_version", null) ?: "0.0.0.0")
        val curVersionParsed = VersionParser.parse("3.1.3.313004")

        // Same version as the last launch means every upgrade step already ran; return before
        // touching preferences again.
        if (lastVersionCheck == curVersionParsed) {
            return
        }

        // Each step runs only when the previous launch was older than the feature's minimum
        // version, so an upgrade across several versions runs all of them.
        if (lastVersionCheck < Feature.AutoReconnect.minVersion) {
            prefs.edit {
                putBoolean("reconnect_last_recorder_enabled", true)
            }
        }

        if (lastVersionCheck < Feature.Locations.minVersion) {
            val siteLoader = SiteLoader(
                this,
                s7.a_2.B(this).a(EncryptedEventWriter::class, null, null) as EncryptedEventWriter,
                s7.a_2.B(this).a(LocationStore::class, null, null) as LocationStore,
            )
            // The site load is launched on the application scope and not awaited, so onCreate
            // continues while it runs.
            ve.b0_2.w(scope, null, null, a5.a_2(siteLoader, null, 9), 3)

            // convert old login prefs
            val account = s7.a_2.B(this).a(CloudAccount::class, null, null) as CloudAccount

            val cloudPrefs = account.context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE)

            // The password was stored under the username as its key, so it can only be read once
            // the username is known.
            cloudPrefs.getString("ows_username", null)?.let { username ->
                account.saveUsername(username)

                cloudPrefs.getString(account.username, null)?.let { password ->
                    account.savePassword(CredentialDecoder.decode(password, account.username))
                }

                cloudPrefs.getString("mfa_login_token", null)?.let { mfaToken ->
                    account.saveMfaToken(mfaToken)
                }
            }

            // These removals run even if no username was stored, so the old keys never survive
            // this step.
            cloudPrefs.edit { remove("ows_username") }
            // account.username was just set by saveUsername above, so this removes the old
            // password entry keyed by that name.
            cloudPrefs.edit { remove(account.username) }
            cloudPrefs.edit { remove("mfa_login_token") }

            prefs.edit {
                remove("reconnect_last_recorder_id")
            }
        }

        // update current version
        prefs.edit {
            putString("last_update_check_version", curVersionParsed.toString())
        }
    }
}
