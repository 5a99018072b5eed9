package app.cameraui

import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of R.layout.grid_layout_picker_dialog (its seven grid buttons). */
class GridLayoutPickerDialogBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val gridButton1x1: ImageButton,
    @JvmField val gridButton1x2: ImageButton,
    @JvmField val gridButton2x1: ImageButton,
    @JvmField val gridButton2x2: ImageButton,
    @JvmField val gridButton2x3: ImageButton,
    @JvmField val gridButton3x2: ImageButton,
    @JvmField val gridButton3x3: ImageButton,
)
