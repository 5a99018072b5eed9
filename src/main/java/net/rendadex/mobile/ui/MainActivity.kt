/*
 * Hosts the main screen: it inflates a toolbar above a fragment container, starts the account
 * session and the update check, and picks the first list fragment. On each start it turns the
 * launching intent's deep link or notification payload into an event and passes it to an event
 * opener, or shows an invalid-data dialog. With neither present and the saved preference on, it
 * sets the shared connection state to CanConnect, and the next onResume reconnects to the stored
 * location and opens the video player. That handoff depends on Android calling onStart before
 * onResume, and connectionState lives in the companion object, so every instance in the process
 * shares it.
 */
package net.rendadex.mobile.ui

import accountlist.ArmDisarmFragment
import account.LoginState
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.sync.CameraLookup
import callbacks.BaseActivity
import callbacks.ConnectionState
import common.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.AccountSubscriber
import menu.MenuHelper
import model.AdcIntegrationEventInfo
import model.AlertEventInfo
import model.Event
import model.FilterState
import model.VideoSourceHolder
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import net.rendadex.mobile.ui.toolbar.AppToolbar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.task.ViewBinder
import app.ui.AppResources
import app.ui.AppUpdatePrompt
import app.ui.checkForUpdate
import app.ui.EmptyMarker
import ui.EventVideoOpener
import app.ui.VideoController2
import viewmodel.AppViewModel
import videolist.VideoListFragment
import view.bindings.ToolbarBinding
import java.net.MalformedURLException
import java.net.URL

class MainActivity : BaseActivity(), EmptyMarker {
    val helper = VideoController2()
    /**
     * Lazy and synchronized, so the lookup is fetched from Koin once, on first use, even if it is
     * first touched from the coroutine in connectIfReady.
     */
    private val account by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CameraLookup>() }
    /**
     * openVideoPlayer writes the selected source here before it starts VideoPlayerActivity, so the
     * holder carries the source rather than the intent extras.
     */
    private val videoSourceModel: VideoSourceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<VideoSourceHolder>() }
    private val player by lazy { AppUpdatePrompt(this) }
    private val koin: AppViewModel by viewModel()
    lateinit var binding: ToolbarBinding
    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Companion state outlives any single activity instance: a recreated MainActivity sees the
     * connection state left by the previous one.
     */
    companion object : Logger("MainActivity", 0) {
        var connectionState = ConnectionState.None
        /**
         * SupervisorJob keeps one failed child from cancelling the others, and this scope is not
         * tied to the activity lifecycle, unlike lifecycleScope.
         */
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Called whenever the back stack changes and on resume; the title is always the
     * select-location string, and only the back or nav icon varies.
     */
    fun setupToolbar(showBack: Boolean) {
        val title = getString(R.string.account_list_select_location)
        setToolbarTitle(title)
        binding.toolbar.subtitle = null
        if (showBack) {
            AppToolbar.showBackButton(binding.toolbar)
        } else {
            binding.toolbar.binding.navIcon.visibility = View.GONE
        }
    }

    /**
     * Runs at most once per CanConnect grant: it moves the state to DidConnect first, so a second
     * onResume returns early.
     */
    fun connectIfReady() {
        if (connectionState !== ConnectionState.CanConnect) {
            return
        }
        connectionState = ConnectionState.DidConnect
        lifecycleScope.launch {
            // Reopens the last location (oe_prefs reconnect_last_location_id): connect, then the player.
            val id = getSharedPreferences("oe_prefs", MODE_PRIVATE).getString("reconnect_last_location_id", null)
            // A missing stored id, or no camera found for it, ends the coroutine without attaching
            // or opening anything.
            val site = id?.let { withContext(Dispatchers.IO) { account.findCamera(it) } } ?: return@launch
            // The player opens only from the attach callback, with an empty Bundle, so nothing
            // reaches VideoPlayerActivity before attach reports back.
            helper.attach(site, this@MainActivity) { _: Any? -> openVideoPlayer(site, Bundle()) }
        }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    fun openVideoPlayer(videoSource: FilterState, bundle: Bundle) {
        // A background instance never launches the player, which stops a late attach callback from
        // pulling the app to the front.
        if (!isInForeground) {
            return
        }
        videoSourceModel.videoSource = videoSource
        // CLEAR_TOP makes Android finish any activities above an existing VideoPlayerActivity in
        // the task and reuse it, instead of stacking a second player.
        val intentFlags = Intent(this, VideoPlayerActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtras(bundle)
        startActivity(intentFlags)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The session starts unless the account is LoggedOut; AccountSubscriber is given the same
        // account it subscribes to.
        if (cloudAccount.state != LoginState.LoggedOut) {
            cloudAccount.also {
                it.startSession(AccountSubscriber(it))
            }
        }
        // Play's update check; with no update it shows nothing.
        lifecycleScope.launch { player.checkForUpdate(0) }

        val inflate = layoutInflater.inflate(R.layout.main_view, null, false)
        // missingId tracks which required view lookup failed, so the exception below can name the
        // right resource.
        var missingId = R.id.appToolbar
        val toolbar = ViewBinder.findChildViewById(inflate, R.id.appToolbar) as AppToolbar?
        if (toolbar != null) {
            missingId = R.id.layout_fragment_container
            if (ViewBinder.findChildViewById(inflate, R.id.layout_fragment_container) as FrameLayout? != null) {
                val root = inflate as LinearLayout
                binding = ToolbarBinding(
                    root,
                    toolbar
                )
                setContentView(root)

                // The overflow menu and the title, subtitle and nav icon settings are applied only
                // after setContentView, once the binding exists.
                binding.toolbar.showOverflowButton { item -> MenuHelper.handleMenuItem(this, item) }
                setToolbarTitle("")
                binding.toolbar.subtitle = null
                binding.toolbar.binding.navIcon.visibility = View.GONE

                // On recreation the FragmentManager restores the old fragment, so an initial
                // fragment is added only on a fresh start.
                if (savedInstanceState == null) {
                    if ((appResources as AppResources).splashDrawable != null
                        && (application as APXApplication).openVideoListOnLaunch
                    ) {
                        (application as APXApplication).openVideoListOnLaunch = false
                        supportFragmentManager.beginTransaction().also {
                            it.add(
                                R.id.layout_fragment_container,
                                VideoListFragment()
                            )
                            it.commit()
                        }
                    } else {
                        val fragment = ArmDisarmFragment()
                        supportFragmentManager.beginTransaction().also {
                            it.add(
                                R.id.layout_fragment_container,
                                fragment
                            )
                            it.commit()
                        }
                    }
                }
                // A drilled-in list (on the back stack) shows the back button.
                supportFragmentManager.addOnBackStackChangedListener {
                    setupToolbar(supportFragmentManager.backStackEntryCount > 0)
                }
                supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        Companion.d { "showing ${f.javaClass.simpleName}" }
                    }
                }, false)
                return
            }
        }
        // Reached only when either view lookup returned null; for example, a layout without
        // layout_fragment_container throws with that resource's name.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(
                missingId
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // True only when the activity is in the foreground and the container currently holds a
        // VideoListFragment.
        val showingVideoList = isInForeground &&
            supportFragmentManager.findFragmentById(R.id.layout_fragment_container) is VideoListFragment
        val lifecycleScope = lifecycleScope
        lifecycleScope.launch {
            setupToolbar(showingVideoList)
        }
        // When the video list is showing, the container swaps to ArmDisarmFragment and the
        // reconnect attempt is skipped for this resume.
        if (showingVideoList) {
            val fragment = ArmDisarmFragment()
            // Launched on the companion's main scope, so the replace commits after onResume
            // returns, not inside it.
            scope.launch {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.layout_fragment_container, fragment)
                    .commit()
            }
            return
        }
        connectIfReady()
    }

    override fun onStart() {
        super.onStart()

        var url: URL? = null
        try {
            // Any MalformedURLException leaves url null, and the intent is then treated as having
            // no deep link.
            url = URL(this.intent.dataString)
        } catch (unused: MalformedURLException) {
        }
        // Bundle with notification data
        val notificationBundle = intent.extras?.get("NotificationPayload") as? PersistableBundle
        var event: Event? = null

        if (url != null) {
            // Process deep link
            intent.data = null
            val path = url.path
            if (path == "/video/redirect") {
                // Each key=value pair is split on the first '=' only; a pair with no '=' maps to
                // null, and a repeated key keeps its last value. For example,
                // "time=1700&cams=a,b&locationId=L&tenantId=T" gives camera "a", multipleCams true
                // and time 1700.
                val params = url.query.orEmpty().split('&').associate {
                    val pair = it.split('=', limit = 2)
                    pair[0] to pair.getOrNull(1)
                }
                val time = params["time"]?.toLongOrNull()
                val cams = params["cams"]?.split(",")
                val camera = cams?.first()
                val multipleCams = cams != null && cams.size > 1
                val locationId = params["locationId"]
                val tenantId = params["tenantId"]
                // A time that is given but not a number makes the link invalid, as a missing place does.
                event = if (locationId != null && tenantId != null && (time != null || "time" !in params)) {
                    AlertEventInfo(camera, time, locationId, tenantId, multipleCams)
                } else {
                    null
                }
            } else if (path == "/device/video") {
                val params = url.query.orEmpty().split('&').associate {
                    val pair = it.split('=', limit = 2)
                    pair[0] to pair.getOrNull(1)
                }
                val camera = params["i"]
                val server = params["d"]
                val username = params["dc"]
                val password = params["t"]
                // All four of i, d, dc and t must be present; if any is missing the link falls
                // through to the invalid-data dialog.
                event = if (camera != null && server != null && username != null && password != null) {
                    AdcIntegrationEventInfo(camera, server, username, password)
                } else {
                    null
                }
            }
        } else {
            if (notificationBundle == null) {
                // Without a link or notification, reconnecting to the last recorder may be allowed
                if (connectionState == ConnectionState.None && getSharedPreferences(
                        "oe_prefs",
                        MODE_PRIVATE
                    ).getBoolean(
                        "reconnect_last_recorder_enabled", false
                    )
                ) {
                    connectionState = ConnectionState.CanConnect
                    return
                }
                connectionState = ConnectionState.CannotConnect
                return
            }
            // The payload is removed so a later onStart with the same intent does not open the
            // alert again.
            intent.removeExtra("NotificationPayload")
            val time = notificationBundle.getString("startTime")?.toLongOrNull()
            val camera = notificationBundle.getString("cameraId")
            val locationId = notificationBundle.getString("locationId")
            val tenantId = notificationBundle.getString("tenantId")
            // Unlike the deep link, a notification needs a nonzero numeric startTime and non-empty
            // location and tenant ids; cameraId may be null.
            event = if (time != null && time != 0L && !locationId.isNullOrEmpty() && !tenantId.isNullOrEmpty()) {
                AlertEventInfo(camera, time, locationId, tenantId, false)
            } else {
                null
            }
        }
        // Reached for every link or notification, valid or not, so connectIfReady does nothing
        // after one.
        connectionState = ConnectionState.CannotConnect

        if (event != null) {
            val opener: EventVideoOpener = get { parametersOf(this) }
            // The opener runs on the IO dispatcher and receives the original notification bundle,
            // which is null for deep links.
            lifecycleScope.launch(Dispatchers.IO) {
                opener.openEvent(event, this@MainActivity, notificationBundle)
            }
        } else {
            // Also shown for a link whose path matches neither known route, because event stays
            // null.
            AlertDialog.Builder(this).setMessage(R.string.event_invalid_data)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    // The session-expired question: sign in again, or stay signed out.
    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
    }

    /**
     * Declining only closes the dialog and leaves the account signed out.
     */
    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }
}
