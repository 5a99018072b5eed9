package net.rendadex.mobile.ui

import accountlist.ArmDisarmFragment
import lambdas.DispatchingLambda
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import auth.AccountState
import callbacks.BackStackWatcher
import callbacks.BaseActivity
import callbacks.ConnectionState
import callbacks.DateTimePickerDialog
import app.callbacks.MainDependencyProvider
import callbacks.ToolbarTask
import contracts.ResultContract
import jobs.ActivityTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listeners.AccountSubscriber
import model.AdcIntegrationEventInfo
import model.AlertEventInfo
import model.Event
import model.VideoSourceHolder
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import net.rendadex.mobile.ui.toolbar.AppToolbar
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.task.SwitchSupplier
import app.task.ViewBinder
import task.ViewFinder
import app.ui.AppResources
import app.ui.DialogFactory
import app.ui.EmptyMarker
import ui.EventVideoOpener
import app.ui.ValueHolder
import app.ui.VideoController2
import videolist.VideoListFragment
import view.bindings.ToolbarBinding
import watchers.FragmentWatcher
import java.net.MalformedURLException
import java.net.URL

class MainActivity : BaseActivity(), EmptyMarker {
    val helper = VideoController2()
    private val account by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependencyProvider(this, 0))
    private val videoSourceModel: VideoSourceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependencyProvider(this, 1))
    private val player by lazy(SwitchSupplier(this, 14))
    private val koin by lazy(LazyThreadSafetyMode.NONE, MainDependencyProvider(this, 2))
    private lateinit var binding: ToolbarBinding
    private val resultLauncher = registerForActivityResult(
        ResultContract(2),
        ViewBinder(this, 12)
    )

    companion object : ValueHolder("MainActivity", 0) {
        var connectionState = ConnectionState.None
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    fun setupToolbar(showBack: Boolean) {
        val title = getString(R.string.account_list_select_location)
        setToolbarTitle(title)
        binding.toolbar.subtitle = null
        if (showBack) {
            AppToolbar.showBackButton(binding.toolbar)
        } else {
            binding.toolbar.binding.backButton.visibility = View.GONE
        }
    }

    fun connectIfReady() {
        if (connectionState !== ConnectionState.CanConnect) {
            return
        }
        connectionState = ConnectionState.DidConnect
        lifecycleScope.launch(block = ActivityTask(this, null, 23))
    }

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    fun openVideoPlayer(videoSource: Event, bundle: Bundle) {
        if (!isInForeground) {
            return
        }
        videoSourceModel.videoSource = videoSource
        val intentFlags = Intent(this, VideoPlayerActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtras(bundle)
        startActivity(intentFlags)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (cloudAccount.loginState != AccountState.LoggedOut) {
            cloudAccount.also {
                val session = it.openSession(it.sessionRequest(null))
                it.sessionQueue.enqueue(session).addListener(
                    AccountSubscriber(it)
                )
            }
        }

        val inflate = layoutInflater.inflate(R.layout.main_view, null, false)
        var missingId = R.id.appToolbar
        val toolbar = ViewFinder.findChild(inflate, R.id.appToolbar) as AppToolbar?
        if (toolbar != null) {
            missingId = R.id.layout_fragment_container
            if (ViewFinder.findChild(inflate, R.id.layout_fragment_container) as FrameLayout? != null) {
                val root = inflate as LinearLayout
                binding = ToolbarBinding(
                    root,
                    toolbar
                )
                setContentView(root)

                binding.toolbar.showOverflowButton(DispatchingLambda(this, 10))
                setToolbarTitle("")
                binding.toolbar.subtitle = null
                binding.toolbar.binding.backButton.visibility = View.GONE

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
                supportFragmentManager.addOnBackStackChangedListener(BackStackWatcher(this, 0))
                supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentWatcher(this, 5), false)
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(
                missingId
            )
        )
    }

    override fun onResume() {
        super.onResume()
        val showingVideoList = isInForeground &&
            supportFragmentManager.findFragmentById(R.id.layout_fragment_container) is VideoListFragment
        val lifecycleScope = lifecycleScope
        lifecycleScope.launch(
            block = ActivityTask(lifecycleScope, ToolbarTask(this, showingVideoList, null, 0), null, 1)
        )
        if (showingVideoList) {
            val fragment = ArmDisarmFragment()
            scope.launch(block = ActivityTask(this, fragment, null, 22))
            return
        }
        connectIfReady()
    }

    override fun onStart() {
        super.onStart()

        var url: URL? = null
        try {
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
                val params = url.query.split(*charArrayOf()).associate {
                    val pair = it.split(*charArrayOf())
                    pair[0] to pair[1]
                }
                val time = params[""]?.toLong()
                val cams = params["cams"]?.split(",")
                val camera = cams?.first()
                val multipleCams = cams != null && cams.size > 1
                val locationId = params["locationId"]
                val tenantId = params[""]
                event = if (locationId != null && tenantId != null) {
                    AlertEventInfo(camera, time, locationId, tenantId, multipleCams)
                } else {
                    null
                }
            } else if (path == "/device/video") {
                val params = url.query.split(*charArrayOf()).associate {
                    val pair = it.split(*charArrayOf())
                    pair[0] to pair[1]
                }
                val camera = params[""]
                val server = params[""]
                val username = params[""]
                val password = params[""]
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
            intent.removeExtra("NotificationPayload")
            val time = notificationBundle.getString("startTime")?.toLongOrNull()
            val camera = notificationBundle.getString("cameraId")
            val locationId = notificationBundle.getString("locationId")
            val tenantId = notificationBundle.getString("tenantId")
            event = if (time != null && time != 0L && !locationId.isNullOrEmpty() && !tenantId.isNullOrEmpty()) {
                AlertEventInfo(camera, time, locationId, tenantId, false)
            } else {
                null
            }
        }
        connectionState = ConnectionState.CannotConnect

        if (event != null) {
            val opener: EventVideoOpener = get { parametersOf(this) }
            lifecycleScope.launch(Dispatchers.IO) {
                opener.openEvent(event, this@MainActivity, notificationBundle)
            }
        } else {
            DialogFactory.createMessageDialogById(this, R.string.event_invalid_data)
                .show()
        }
    }

    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        return DateTimePickerDialog(this, 0)
    }

    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        return DateTimePickerDialog(this, 1)
    }
}
