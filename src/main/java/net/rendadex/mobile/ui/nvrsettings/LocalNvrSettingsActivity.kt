/*
 * Form for adding a local NVR or editing one passed in through the intent. Four fields are checked
 * by FieldValidator. submit writes their values into an NvrInfo, first creating a database row if
 * none exists, and asks it to connect. Connection callbacks drive a status dialog: success marks
 * the work saved and finishes; a failure shows an error dialog. onStop undoes unsaved work by
 * deleting a newly created row or restoring the original values captured in onCreate.
 * dbHelper.inUse is set true in onStart and cleared, with a posted DbReleaseTask, in onStop and on
 * connection.
 */
package net.rendadex.mobile.ui.nvrsettings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import common.app.core.connection.ConnectionStatus
import common.app.core.databinding.LocalNvrSettingsActivityBinding
import common.app.core.db.DbHelper
import common.app.core.db.DbReleaseTask
import common.app.core.nvr.Nvr
import common.app.core.nvr.NvrConnectionListener
import common.app.core.nvr.NvrInfo
import common.app.core.ui.BaseActivity
import common.app.core.ui.dialog.NvrStatusDialog
import common.app.core.util.DialogFactory
import common.app.core.util.TagLogger
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.util.ValidatedEditText
import org.koin.android.ext.android.inject
import java.util.regex.Pattern

/**
 * Activity to allow for the addition or modification of one local NVR.
 */
class LocalNvrSettingsActivity : BaseActivity(), NvrConnectionListener {

    private val dbHelper: DbHelper by inject()

    /**
     * Info for the NVR we wish to add or modify.
     */
    private var nvrInfo: NvrInfo? = null

    /**
     * Helper variable to ease tracking the creation and modification of new or existing NVRs.
     */
    var creatingNvr = false
    /**
     * Set only in onNvrConnected; onStop reads it to decide whether changes must be rolled back.
     */
    var saved = false

    /**
     * Object used to report of update of this NVR.
     */
    var statusDialog: NvrStatusDialog? = null

    /**
     * Captured in onCreate from the incoming NvrInfo so onStop can restore them when an edit is
     * abandoned.
     */
    private var originalName: String? = null
    private var originalHost = ""
    private var originalPort = 0
    private var originalUsername = ""
    private var originalPassword = ""

    /**
     * View binding to streamline views.
     */
    private lateinit var binding: LocalNvrSettingsActivityBinding

    /**
     * Helper class to validate changes on the UI [ValidatedEditText] widgets.
     */
    private class FieldValidator(
        private val index: Int,
        private val editText: ValidatedEditText,
        private val activity: LocalNvrSettingsActivity
    ) : (String) -> Boolean {

        /**
         * index selects the rule: 0 needs a non-blank name; 1 needs a host that fully matches the
         * IP address or web URL pattern; 2 needs a non-blank username without '@'; 3 needs a
         * non-blank password. A failure calls setError on the field and returns false. Any other
         * index throws.
         */
        override fun invoke(value: String): Boolean {
            return when (index) {
                0 -> {
                    val name = value
                    val errMessage = activity.getString(R.string.local_nvr_settings_valid_name)
                    when {
                        name.isBlank() -> {
                            editText.setError(errMessage)
                            false
                        }
                        else -> true
                    }
                }
                1 -> {
                    val host = value
                    val isValidHost = Pattern.compile(Patterns.IP_ADDRESS.pattern()).matcher(host)
                        .matches() || Pattern.compile(Patterns.WEB_URL.pattern()).matcher(host)
                        .matches()
                    when {
                        !isValidHost -> {
                            editText.setError(activity.getString(R.string.local_nvr_settings_valid_host))
                            false
                        }
                        else -> true
                    }
                }
                2 -> {
                    val username = value
                    // A username containing '@' gets the email-specific message, formatted with
                    // the app's display name; any other failure gets the generic one.
                    val errMessage = if (username.contains('@')) {
                        val formatString = activity.getString(R.string.local_nvr_settings_email_username)
                        String.format(formatString, activity.getAppConfig().getDisplayName())
                    } else {
                        activity.getString(R.string.local_nvr_settings_valid_username)
                    }

                    when {
                        username.contains('@') || username.isBlank() -> {
                            editText.setError(errMessage)
                            false
                        }
                        else -> true
                    }
                }
                3 -> {
                    val password = value
                    val errMessage = activity.getString(R.string.valid_password)
                    when {
                        password.isBlank() -> {
                            editText.setError(errMessage)
                            false
                        }
                        else -> true
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Reacts to the user tap on the submit button.
     */
    fun submit() {
        // Validate every field, so each invalid one shows its error.
        var valid = binding.nameEditText.validate()
        // validate() is placed before && so it runs even after an earlier field failed; with valid
        // first, short-circuiting would skip it and hide that field's error.
        valid = binding.hostEditText.validate() && valid
        valid = binding.usernameEditText.validate() && valid
        valid = binding.passwordEditText.validate() && valid

        // Just do something if all fields are valid.
        if (valid) {

            // Fetch the field values from the UI.
            val name = binding.nameEditText.text.toString()
            val host = binding.hostEditText.text.toString()
            // Empty or non-numeric port text stops the submission.
            val port = binding.portEditText.text.toString().toIntOrNull() ?: return
            val username = binding.usernameEditText.text.toString()
            val password = binding.passwordEditText.text.toString()

            // Create the actual NVR instance.
            if (nvrInfo == null) {
                // Create a new db entry first.
                creatingNvr = true
                // creatingNvr is set first so that onStop deletes this row if the user leaves
                // before a successful connection. If addLocalNvr yields null, nvrInfo stays null
                // and the error branch below logs it.
                dbHelper.addLocalNvr(name, host, port, username, password).run {
                    nvrInfo = this
                }
            }

            // If the DB entry could be generated we bind the UI fields.
            nvrInfo?.apply {
                // For an existing NVR this overwrites the live object in place; onStop restores
                // originalName and the other saved values if the connection never succeeds.
                setName(name)
                setHost(host)
                setPort(port)
                setUsername(username)
                setPassword(password)
            }?.also {
                // Request the backend to try to reach the NVR.
                statusDialog = DialogFactory.createStatusDialog(this, it)
                statusDialog?.show()
                // The activity is the listener, so progress arrives in onStatusChanged and success
                // in onNvrConnected.
                it.connect(this)

            } ?: kotlin.run {
                logger.error("Error creating new a NVR in the database.")
            }
        }
    }

    /**
     * Clearing creatingNvr and setting saved before finish() makes the onStop that follows keep
     * the new values instead of rolling them back.
     */
    override fun onNvrConnected(nvr: Nvr) {
        statusDialog?.apply {
            isConnecting = true
            dismiss()
        }

        creatingNvr = false
        saved = true

        dbHelper.inUse = false
        Handler(Looper.getMainLooper()).post(DbReleaseTask(dbHelper))
        finish()
    }

    override fun onStatusChanged(status: ConnectionStatus) {
        when (status) {
            // Progress states only update the open status dialog; the form stays open.
            ConnectionStatus.CONFIGURING,
            ConnectionStatus.AUTHENTICATING,
            ConnectionStatus.LOGIN_OK,
            ConnectionStatus.RESUMING_SUB_USER,
            ConnectionStatus.RESUMING_SUB_NO_PRIVILEGE,
            ConnectionStatus.RESUMING_SUB_OK,
            ConnectionStatus.UNREACHABLE,
            ConnectionStatus.UPDATING_DB -> statusDialog?.apply {
                updateStatus(status)
            }
            // Failure states close the status dialog and show an error through runOnUiThread, so
            // the dialog is built on the main thread whichever thread delivers the status. saved
            // stays false, so leaving the screen still rolls back.
            ConnectionStatus.EMAIL_TIMEOUT,
            ConnectionStatus.AUTHENTICATION_FAILED,
            ConnectionStatus.CONE_NOT_FOUND,
            ConnectionStatus.INVALID_CONFIG -> {
                statusDialog?.dismiss()
                runOnUiThread(object : Runnable {
                    override fun run() {
                        DialogFactory.createErrorDialog(this@LocalNvrSettingsActivity, status)
                            .show()
                    }
                })
            }
            ConnectionStatus.NONE -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate all widgets within this activity.
        val viewBinding = LocalNvrSettingsActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
            binding = this
        }

        // Set validation listeners for the fields.
        viewBinding.nameEditText.setValidator(FieldValidator(0, viewBinding.nameEditText, this))
        viewBinding.hostEditText.setValidator(FieldValidator(1, viewBinding.hostEditText, this))
        viewBinding.usernameEditText.setValidator(FieldValidator(2, viewBinding.usernameEditText, this))
        viewBinding.passwordEditText.setValidator(FieldValidator(3, viewBinding.passwordEditText, this))

        // Watch for the keyboard input/enter in order to submit the NVR info.
        viewBinding.passwordEditText.setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            // Both NEXT and DONE from the password keyboard submit; returning true marks the
            // action consumed.
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                handled = true
            }
            handled
        }

        // Set listeners for the submit button.
        viewBinding.submitNvrSettingsButton.setOnClickListener {
            submit()
        }

        // Update all UI widgets when we're editing an existing NVR.
        nvrInfo = intent.getParcelableExtra("NvrInfo")
        nvrInfo?.also {
            originalName = it.getName()
            originalHost = it.getHost()
            originalPort = it.getPort()
            originalUsername = it.getUsername()
            originalPassword = it.getPassword()
            viewBinding.nameEditText.setText(originalName)
            viewBinding.portEditText.setText(originalPort.toString())
            viewBinding.hostEditText.setText(originalHost)
            viewBinding.usernameEditText.setText(originalUsername)
            viewBinding.passwordEditText.setText(originalPassword)
        }
        // Editing shows the edit label followed by the NVR name; adding shows the add subtitle.
        actionBar?.subtitle = if (nvrInfo != null) {
            "${getString(R.string.edit)} ${nvrInfo?.getName()}"
        } else {
            getString(R.string.local_nvr_settings_subtitle_add)
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with the false assignment in onStop and onNvrConnected.
        dbHelper.inUse = true
    }

    override fun onStop() {
        statusDialog?.cancel()
        // Undo the changes on the NVR unless they were saved.
        nvrInfo?.let {
            if (!saved) {
                // A row created by submit is deleted and forgotten; an existing NVR gets its
                // original values back.
                if (creatingNvr) {
                    // Remove the row previously created in DB.
                    dbHelper.deleteNvr(it)
                    nvrInfo = null
                    creatingNvr = false
                } else {
                    it.apply {
                        setName(originalName)
                        setHost(originalHost)
                        setPort(originalPort)
                        setUsername(originalUsername)
                        setPassword(originalPassword)
                    }
                }
            }
        }

        dbHelper.inUse = false
        // inUse is cleared first, then the release task is posted to the main looper so it runs
        // after this callback returns.
        Handler(Looper.getMainLooper()).post(DbReleaseTask(dbHelper))
        super.onStop()
    }

    companion object {
        @JvmField
        val logger = TagLogger(LocalNvrSettingsActivity::class.java.simpleName)
    }
}
