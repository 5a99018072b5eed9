/*
 * Shows a dialog of grid-layout buttons; tapping one passes its GridLayoutType to listener and
 * closes the dialog. onCreateView inflates the layout and builds the binding. onViewCreated then
 * wires each button and highlights the one matching the selected_layout argument.
 * updateButtonVisibility hides buttons by orientation, compactness and stream mode, and runs again
 * on each configuration change. The binding exists only between onCreateView and onDestroyView, so
 * every use goes through binding?.let.
 */
package app.cameraui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.ViewBinder
import androidx.fragment.app.DialogFragment
import app.screen.ViewVisibilityUtils
import app.data.ResourceDelegates
import com.google.android.material.divider.MaterialDivider
import net.rendadex.mobile.R

class GridLayoutPickerDialog : DialogFragment() {
    var binding: GridLayoutPickerDialogBinding? = null
    /**
     * Set by the caller; when null a tap only dismisses, and any return value is ignored.
     */
    var listener: ((GridLayoutType) -> Any?)? = null
    private val cloudBlue: Int by ResourceDelegates.color(R.color.md_theme_primary, this)
    /**
     * Read once on first use and compared by equality with each button's mode, so without the
     * argument no button is highlighted.
     */
    private val selectedLayoutDelegate = lazy { arguments?.getSerializable("selected_layout") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val w = inflater.inflate(R.layout.grid_layout_picker_dialog, null, false)
        // missingId always holds the id about to be checked, so a failed lookup names the first
        // absent view in this order: title, divider, then the buttons from 1x1 to 3x3.
        var missingId = R.id.dialog_title
        // The title and divider are only checked for presence; the binding keeps the root and the
        // seven buttons.
        if ((ViewBinder.findChildViewById(w, R.id.dialog_title) as TextView?) != null) {
            missingId = R.id.divider
            if ((ViewBinder.findChildViewById(w, R.id.divider) as MaterialDivider?) != null) {
                missingId = R.id.grid_button_1x1
                val gridButton1x1 = ViewBinder.findChildViewById(w, R.id.grid_button_1x1) as ImageButton?
                if (gridButton1x1 != null) {
                    missingId = R.id.grid_button_1x2
                    val gridButton1x2 = ViewBinder.findChildViewById(w, R.id.grid_button_1x2) as ImageButton?
                    if (gridButton1x2 != null) {
                        missingId = R.id.grid_button_2x1
                        val gridButton2x1 = ViewBinder.findChildViewById(w, R.id.grid_button_2x1) as ImageButton?
                        if (gridButton2x1 != null) {
                            missingId = R.id.grid_button_2x2
                            val gridButton2x2 = ViewBinder.findChildViewById(w, R.id.grid_button_2x2) as ImageButton?
                            if (gridButton2x2 != null) {
                                missingId = R.id.grid_button_2x3
                                val gridButton2x3 = ViewBinder.findChildViewById(w, R.id.grid_button_2x3) as ImageButton?
                                if (gridButton2x3 != null) {
                                    missingId = R.id.grid_button_3x2
                                    val gridButton3x2 = ViewBinder.findChildViewById(w, R.id.grid_button_3x2) as ImageButton?
                                    if (gridButton3x2 != null) {
                                        missingId = R.id.grid_button_3x3
                                        val gridButton3x3 = ViewBinder.findChildViewById(w, R.id.grid_button_3x3) as ImageButton?
                                        if (gridButton3x3 != null) {
                                            val layout = w as ConstraintLayout
                                            binding = GridLayoutPickerDialogBinding(layout, gridButton1x1, gridButton1x2, gridButton2x1,
                                                gridButton2x2, gridButton2x3, gridButton3x2, gridButton3x3)
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message carries its resource name, for
        // example grid_button_2x2.
        val resourceName = w.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Later calls see null and skip their work instead of touching views that are gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            // 1x2 and 2x1 both map to Double, and 2x3 and 3x2 both map to Sex;
            // updateButtonVisibility shows each of these by opposite orientation checks.
            setupGridButton(it.gridButton1x1, GridLayoutType.Single)
            setupGridButton(it.gridButton1x2, GridLayoutType.Double)
            setupGridButton(it.gridButton2x1, GridLayoutType.Double)
            setupGridButton(it.gridButton2x2, GridLayoutType.Quad)
            setupGridButton(it.gridButton2x3, GridLayoutType.Sex)
            setupGridButton(it.gridButton3x2, GridLayoutType.Sex)
            setupGridButton(it.gridButton3x3, GridLayoutType.Non)
        }
        updateButtonVisibility()
    }

    fun setupGridButton(button: ImageButton, mode: GridLayoutType) {
        // The choice is reported before the dialog is dismissed.
        button.setOnClickListener { listener?.invoke(mode); dismiss() }
        // Highlights the layout that is currently selected
        if (selectedLayoutDelegate.value == mode) {
            button.setBackgroundColor(cloudBlue)
        }
    }

    fun updateButtonVisibility() {
        // True only when the stream_mode argument equals StreamModeSearch, which hides 2x3, 3x2
        // and 3x3 whatever the orientation.
        val isFixed = arguments?.get("stream_mode") == StreamMode.StreamModeSearch
        binding?.let {
            // 1x1 and 2x2 are left as inflated. Example: isLandscape false, orientation not
            // landscape, isCompact true, not search: 1x2 and 2x3 show, while 2x1, 3x2 and 3x3 are
            // gone.
            it.gridButton1x2.visibility =
                if (!ViewVisibilityUtils.isLandscape(this)) View.VISIBLE else View.GONE
            it.gridButton2x1.visibility =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE else View.GONE
            it.gridButton2x3.visibility =
                if (!ViewVisibilityUtils.isLandscape(this) && ViewVisibilityUtils.isCompact(this) && !isFixed) View.VISIBLE else View.GONE
            it.gridButton3x2.visibility =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && ViewVisibilityUtils.isCompact(this) && !isFixed) View.VISIBLE else View.GONE
            it.gridButton3x3.visibility =
                if (!ViewVisibilityUtils.isCompact(this) && !isFixed) View.VISIBLE else View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Without this rerun, a rotation that does not recreate the fragment would keep the old
        // visibility.
        updateButtonVisibility()
    }
}
