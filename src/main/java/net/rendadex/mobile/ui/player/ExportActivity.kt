/*
 * Lets the user name a clip and confirm an export, building the screen from the export layout with
 * a Compose section appended below it. onCreate looks up each required view in turn and throws,
 * naming the resource of the first one missing. It then wires the toolbar, a validator on the clip
 * name and the Export button. A click reaches ExportClickListener only after validation passes,
 * and that listener shares a mutable state flag with the Compose content. export() runs on the IO
 * scope and casts the lazily built values to the types the cloud export call needs, so each index
 * must yield the matching type.
 */
package net.rendadex.mobile.ui.player

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.doAfterTextChanged
import app.toolbar.actions.CloseAction
import callbacks.BaseActivity
import app.devices.CloudDeviceRepository
import app.cameraui.ExportClickListener
import app.ui.AppResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.cameraui.ExportExtraProvider as ExportLazyInit
import kotlinx.coroutines.launch
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.toolbar.AppToolbar
import net.rendadex.mobile.ui.util.ValidatedEditText
import model.VideoSourceHolder
import app.task.ViewBinder as ViewLookup
import app.camera.CameraSource
import app.connect.Site
import android.content.DialogInterface
import menu.MenuHelper
import view.bindings.ExportBinding

class ExportActivity : BaseActivity() {

    lateinit var binding: ExportBinding
    var clipName: String? = null
    var publicNotes: String? = null

    /* Each lazy value is produced by the shared initializer, selected by its index */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ExportLazyInit(this, 0))
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later export() calls
     * can still start.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ExportLazyInit(this, 1))
    val presenter by lazy(ExportLazyInit(this, 2))
    val exportOptions by lazy(ExportLazyInit(this, 3))
    val progressState by lazy(ExportLazyInit(this, 4))
    val clipRepository by lazy(ExportLazyInit(this, 5))
    val notesState by lazy(ExportLazyInit(this, 6))
    val errorState by lazy(ExportLazyInit(this, 7))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Inflate the layout and bind its required views */
        val view: View = layoutInflater.inflate(R.layout.export_activity, null, false)
        // missingId always holds the ID currently being looked up, so the error names that exact
        // view; if the toolbar is found but the clip name field is not, the message names
        // export_clip_name_edittext.
        var missingId = R.id.appToolbar
        val toolbar = ViewLookup.findChildViewById(view, R.id.appToolbar) as AppToolbar?
        if (toolbar != null) {
            // The root must be a LinearLayout because the binding needs one and the Compose view
            // is later added to it; any other root type throws ClassCastException here.
            val layout = view as LinearLayout
            missingId = R.id.export_clip_name_edittext
            val clipNameEditText =
                ViewLookup.findChildViewById(view, R.id.export_clip_name_edittext) as ValidatedEditText?
            if (clipNameEditText != null) {
                missingId = R.id.export_clip_public_notes_edittext
                val publicNotesEditText =
                    ViewLookup.findChildViewById(view, R.id.export_clip_public_notes_edittext) as ValidatedEditText?
                if (publicNotesEditText != null) {
                    missingId = R.id.export_export_button
                    val exportButton = ViewLookup.findChildViewById(view, R.id.export_export_button) as Button?
                    if (exportButton != null) {
                        binding = ExportBinding(layout, toolbar, clipNameEditText, publicNotesEditText, exportButton)
                        setContentView(layout)

                        /* Init toolbar */
                        val title = getString(R.string.export)
                        binding.appToolbar.setTitle(title)
                        AppToolbar.showBackButton(binding.appToolbar)

                        // Close sends result code 1620 before finishing, the same code the cancel
                        // menu item sends, so both close paths report the same result to the
                        // launching activity.
                        binding.appToolbar.selectButton(CloseAction.INSTANCE) { setResult(1620); finish() }

                        // Starts false and is shared by the click listener and ExportContent, so a
                        // change made by the listener recomposes the content.
                        val tapToExport = mutableStateOf(false)

                        binding.exportButton.setOnClickListener {
                            // A blank name shows the error and sends nothing.
                            if (binding.clipName.validate()) ExportClickListener(0, this, tapToExport).onClick(it)
                        }

                        binding.clipName.requestFocus()

                        /* Set the constraint on the text field */
                        val clipNameField = binding.clipName
                        // The clip name field validates its text when it loses focus and on
                        // Export.
                        clipNameField.validator = { text ->
                            // A blank name, whitespace only included, is marked with the error.
                            val valid = text.isNotBlank()
                            if (!valid) clipNameField.error = getString(R.string.export_valid_clip_name)
                            valid
                        }

                        // Any edit clears the error, so the message stays only until the user
                        // changes the text.
                        binding.clipName.doAfterTextChanged { binding.clipName.error = null }

                        // The web service name is read once here and passed into the Compose
                        // content as a plain value.
                        val appConfig = appResources as AppResources
                        val webServiceName = appConfig.webServicesName

                        val composeView = ComposeView(this)
                        composeView.setContent {
                            ExportContent(
                                showExportSuccess = tapToExport,
                                webServiceName = webServiceName
                            )
                        }

                        // The Compose view is added as the last child, after all views from the
                        // XML layout.
                        binding.root.addView(
                            composeView
                        )
                        // Returning here skips the throw below; reaching that throw means one of
                        // the lookups returned null.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sends the export request for what ExportOptionsActivity chose, named [clipName] with
     * [publicNotes] as its description; only a cloud site exports.
     */
    fun export() = coroutineScope.launch {
        // The video source is resolved on the IO thread; a source that is not a Site ends the
        // coroutine without sending anything.
        val site = (repository as VideoSourceHolder).requireVideoSource(this@ExportActivity) as? Site ?: return@launch
        // If the initializer returns a different type for any index, the matching cast throws and
        // ends this launch with an exception; null clipName or publicNotes values are sent as
        // empty strings.
        @Suppress("UNCHECKED_CAST")
        (viewModel as CloudDeviceRepository).initiateVideoClipExport(
            site, presenter as List<CameraSource>, exportOptions as Long, progressState as Int,
            description = publicNotes.orEmpty(), recordingName = clipName.orEmpty(),
            exportQuality = clipRepository as Int, selectedExportType = notesState as String,
            isExportAudioEnabled = errorState as Boolean
        )
    }

    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        // The dialog's positive button opens the login screen.
        return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
    }

    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        // The negative button only dismisses the dialog and leaves the activity open.
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The export menu is inflated first, and the base class then decides the return value.
        menuInflater.inflate(R.menu.export_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes without setting a result, unlike close and cancel, and reports the
            // item as handled.
            android.R.id.home -> {
                finish()
                return true
            }
            // Cancel does not return here, so after finishing it falls through and the base
            // handler's result is returned.
            R.id.export_cancel_x_btn -> {
                setResult(1620)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
