package app.task

import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/** Binding of R.layout.app_toolbar (the views AppToolbar uses; app.task.ToolbarBinding is another layout's). */
class AppToolbarBinding(
    @JvmField val navIcon: ImageButton,
    @JvmField val overflowButton: ImageButton,
    @JvmField val saveButton: MaterialButton,
    @JvmField val secondaryButton: ImageButton,
    @JvmField val subtitleText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val xButton: MaterialButton,
)
