/*
 * Lets the user pick a cloud API target on a segmented control and flip debug switches, then saves
 * the target when the toolbar save action or the dismiss menu item is chosen. The chosen target
 * lives in cloudTarget: it is read from the ConfigProvider at construction, replaced in onClick on
 * each segment tap, and written back by saveTarget. saveTarget first stores the custom URL text in
 * shared preferences when the Custom target is chosen. onCreate builds the binding, so it must run
 * before onClick or saveTarget touch the views. Three switches start from shared preferences and
 * four from in-memory flags, and each gets a DebugToggleListener with its own index.
 */
package net.rendadex.mobile.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import androidx.core.content.edit
import app.binding.EventSearchOptionsBinding
import account.ConfigProvider
import callbacks.BaseActivity
import app.callbacks.DebugToggleListener
import app.callbacks.SupportDependencyProvider
import app.cloud.CloudTarget
import app.toolbar.actions.SaveAction
import menu.MenuHelper
import support.ButtonClickListener
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.toolbar.AppToolbar
import net.rendadex.mobile.ui.util.SegmentedControl

/** Hidden screen for choosing the cloud API target and switching debug options. */
class SupportToolsActivity : BaseActivity(), ButtonClickListener {
    /**
     * Both lazies take the activity and differ only by index; where used, their values are cast to
     * APXApplication and ConfigProvider, and a wrong type throws ClassCastException.
     */
    private val app = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SupportDependencyProvider(this, 0))
    private val cloudSettings = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SupportDependencyProvider(this, 1))

    /**
     * Assigned in onCreate; onClick and saveTarget read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EventSearchOptionsBinding

    /**
     * Reading cloudSettings.value here resolves that lazy while the activity is being constructed,
     * so the screen starts from the provider's target at that moment.
     */
    private var cloudTarget: CloudTarget = (cloudSettings.value as ConfigProvider).target.value

    /**
     * The custom URL is written before setTarget, so the preference already holds the URL when the
     * provider receives the Custom target.
     */
    fun saveTarget() {
        if (cloudTarget == CloudTarget.Custom) {
            // The text is stored as typed, with no check, so an empty field saves an empty string.
            val customValue = (binding.customWsUrlEditText as EditText).text.toString()
            (app.value as APXApplication).getSharedPreferences(PREFS, MODE_PRIVATE).edit {
                putString("cloud_api_custom_target", customValue)
            }
        }
        (cloudSettings.value as ConfigProvider).setTarget(cloudTarget)
    }

    /**
     * Called by the SegmentedControl because onCreate sets this activity as its selectionListener;
     * position is the segment index.
     */
    override fun onClick(
        button: Button,
        position: Int,
    ) {
        // CloudTarget.fromIndex is the inverse of the index used in onCreate to select the
        // segment, so segment order must match it.
        val target = CloudTarget.fromIndex(position)
        cloudTarget = target
        (binding.customWsUrlEditText as EditText).visibility =
            if (target == CloudTarget.Custom) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, and the root is handed to setContentView below.
        val view = layoutInflater.inflate(R.layout.support_tools_activity, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name.
        fun requireChild(id: Int): View =
            view.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val toolbar = requireChild(R.id.appToolbar) as AppToolbar
        val accountSyncSwitch = requireChild(R.id.support_tools_account_sync_switch) as Switch
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val layoutRoot = view as LinearLayout
        val appUpdateSwitch = requireChild(R.id.support_tools_app_update_switch) as Switch
        val armDisarmTutorialSwitch = requireChild(R.id.support_tools_arm_disarm_tutorial_switch) as Switch
        val cameraRefreshSwitch = requireChild(R.id.support_tools_camera_refresh_switch) as Switch
        val customWsUrlEditText = requireChild(R.id.support_tools_custom_ws_url_edittext) as EditText
        val mfaSwitch = requireChild(R.id.support_tools_mfa_switch) as Switch
        val nvrReconnectSwitch = requireChild(R.id.support_tools_nvr_reconnect_switch) as Switch
        val twoWayAudioSwitch = requireChild(R.id.support_tools_two_way_audio_switch) as Switch
        val wsTarget = requireChild(R.id.support_tools_ws_target) as SegmentedControl
        // Arguments follow the binding constructor's parameter order, not the order of the lookups
        // above.
        binding =
            EventSearchOptionsBinding(
                layoutRoot,
                toolbar,
                accountSyncSwitch,
                appUpdateSwitch,
                armDisarmTutorialSwitch,
                cameraRefreshSwitch,
                customWsUrlEditText,
                mfaSwitch,
                nvrReconnectSwitch,
                twoWayAudioSwitch,
                wsTarget,
            )
        setContentView(layoutRoot)

        (binding.toolbar as AppToolbar).title = "Acme Vision"
        // Saving and leaving go together here, just as in the dismiss menu item.
        AppToolbar.showBackButton(binding.toolbar as AppToolbar)
        (binding.toolbar as AppToolbar).selectButton(SaveAction.INSTANCE) {
            saveTarget()
            finish()
        }

        (binding.wsTarget as SegmentedControl).selectSegment(null, cloudTarget.index)
        (binding.wsTarget as SegmentedControl).selectionListener = this

        // Only the Custom target shows the URL field and fills it with the stored URL; with no
        // stored value, the field gets an empty string.
        if (cloudTarget == CloudTarget.Custom) {
            (binding.customWsUrlEditText as EditText).visibility = View.VISIBLE
            (binding.customWsUrlEditText as EditText).setText(
                (app.value as APXApplication).getSharedPreferences(PREFS, MODE_PRIVATE)
                    .getString(
                        "cloud_api_custom_target",
                        "",
                    ),
            )
        }

        // Seed the persisted debug switches (false by default) before wiring their listeners.
        val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        (binding.cameraRefreshSwitch as Switch).isChecked = prefs.getBoolean("debug_camera_refresh", false)
        (binding.nvrReconnectSwitch as Switch).isChecked = prefs.getBoolean("debug_nvr_reconnect", false)
        (binding.armDisarmTutorialSwitch as Switch).isChecked = prefs.getBoolean("debug_arm_disarm_tutorial", false)
        (binding.cameraRefreshSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 0))
        (binding.nvrReconnectSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 1))
        (binding.armDisarmTutorialSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 2))

        // The remaining switches mirror in-memory flags.
        (binding.mfaSwitch as Switch).isChecked = cloudAccount.mfaEnabled
        (binding.mfaSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 3))
        (binding.accountSyncSwitch as Switch).isChecked = cloudAccount.debug
        (binding.accountSyncSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 4))
        (binding.twoWayAudioSwitch as Switch).isChecked = debugTwoWay
        (binding.twoWayAudioSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 5))
        (binding.appUpdateSwitch as Switch).isChecked = debugAppUpdate
        (binding.appUpdateSwitch as Switch).setOnCheckedChangeListener(DebugToggleListener(this, 6))
    }

    /**
     * Implemented in native code and called only from applyDebugTwoWay.
     */
    private external fun setDebugTwoWay(enabled: Boolean)

    /**
     * Dialog buttons: positive opens the login screen through MenuHelper, negative just dismisses
     * the dialog.
     */
    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
    }

    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }

    /**
     * Returning true lets Android display the inflated menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.support_tools_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Dismiss saves the target, then finishes; any other item falls through to the base class.
        if (item.itemId == R.id.support_tools_dismiss) {
            saveTarget()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * One preferences file holds both the custom target URL and the three persisted debug
         * switches.
         */
        private const val PREFS = "oe_prefs"

        /** State of the two-way audio debug switch; kept in memory only. */
        @JvmField
        var debugTwoWay: Boolean = false

        /** State of the app update debug switch; kept in memory only. */
        @JvmField
        var debugAppUpdate: Boolean = false

        /** Stores the two-way audio debug state and hands it to the native layer. */
        @JvmStatic
        fun applyDebugTwoWay(
            activity: SupportToolsActivity,
            enabled: Boolean,
        ) {
            // The flag is updated before the native call, so it holds the new value even if the
            // native call throws.
            debugTwoWay = enabled
            activity.setDebugTwoWay(enabled)
        }
    }
}
