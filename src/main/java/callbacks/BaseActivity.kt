package callbacks

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppResourceProvider
import app.ui.AppResources
import net.rendadex.mobile.R
import net.rendadex.mobile.cloud.CloudAccount
import org.koin.android.ext.android.inject
import ui.UiHost

/**
 * Base of the app's screens (also called as base.BaseActivity, app.callbacks.BaseActivity,
 * common.BaseActivity). While in the foreground it is told by the cloud account when the session
 * has ended, and asks the user with the screen's own dialog buttons.
 */
abstract class BaseActivity : AppCompatActivity(), UiHost {
    val cloudAccount: CloudAccount by inject()

    /**
     * The provider is injected as AppResources; common.app.core.ui.BaseActivity relies on that
     * when it casts back.
     */
    val appResources: AppResourceProvider by inject<AppResources>()

    var isInForeground = false
        private set

    abstract fun positiveButtonListener(): DialogInterface.OnClickListener

    abstract fun negativeButtonListener(): DialogInterface.OnClickListener

    /**
     * Each call builds and shows a new dialog.
     */
    override fun onUnauthorized() {
        AlertDialog.Builder(this)
            .setMessage(R.string.session_expired)
            .setPositiveButton(R.string.ok, positiveButtonListener())
            .setNegativeButton(R.string.cancel, negativeButtonListener())
            .show()
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        // The screen is registered only while resumed, so a paused screen is never told of a
        // session end and shows no dialog.
        cloudAccount.statusListeners.add(this)
    }

    override fun onPause() {
        // The screen unregisters before leaving the foreground, so no session-end dialog is raised
        // on a pausing screen.
        cloudAccount.statusListeners.remove(this)
        isInForeground = false
        super.onPause()
    }
}
