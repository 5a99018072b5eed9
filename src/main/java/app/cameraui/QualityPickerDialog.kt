/*
 * Shows the three quality buttons in a dialog with no title, styled by R.style.CustomDialog. The
 * order of the id list fixes each button's level: low is 0, med is 1 and high is 2. Each button
 * gets a QualityClickListener that holds this dialog and its level. The button whose level indexes
 * the StreamQuality entry equal to the argument is filled with the theme's primary colour.
 */
package app.cameraui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.camera.StreamQuality
import net.rendadex.mobile.R

/**
 * The player's stream quality picker: Low, Med and High buttons (QualityClickListener levels 0 to
 * 2); the current quality (argument "current_stream_quality") is highlighted.
 */
class QualityPickerDialog : DialogFragment() {
    /**
     * Nullable callback that takes a StreamQuality; it stays null until a caller assigns it.
     */
    @JvmField
    var listener: ((StreamQuality) -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it goes in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.stream_quality_picker_dialog, container, false)
        // When there are no arguments or the key is absent, current is null and no button is
        // highlighted.
        val current = arguments?.getSerializable("current_stream_quality")
        listOf(R.id.quality_button_low, R.id.quality_button_med, R.id.quality_button_high).forEachIndexed { level, id ->
            val button = view.findViewById<Button>(id)
            button.setOnClickListener(QualityClickListener(this, level))
            if (current == StreamQuality.entries[level]) {
                button.setBackgroundColor(requireContext().getColor(R.color.md_theme_primary))
            }
        }
        return view
    }
}
