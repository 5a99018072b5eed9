/*
 * A MaterialToolbar that inflates its own layout, adds it as a child and wraps the required child
 * views in a binding. Title, subtitle, overflow menu, action buttons and the back icon are all
 * driven through that binding rather than the toolbar's built-in views. Action buttons come from a
 * lazily built map from ToolbarItem to view, and only one of them is shown at a time.
 */
package net.rendadex.mobile.ui.toolbar

import app.toolbar.actions.InvokeClickListener
import app.toolbar.actions.MenuItemListener
import app.toolbar.actions.ToolbarItemsFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import items.ToolbarItem
import net.rendadex.mobile.R
import app.task.AppToolbarBinding as ToolbarBinding
import app.task.ViewBinder

class AppToolbar(
    context: Context,
    attrs: AttributeSet?
) : MaterialToolbar(context, attrs, 0) {

    val binding: ToolbarBinding

    @Suppress("UNCHECKED_CAST")
    private val buttonMap: Map<ToolbarItem, View> by lazy { ToolbarItemsFactory(this, 0).invoke() as Map<ToolbarItem, View> }

    init {
        // Inflated with attachToRoot false and then added explicitly, so root is the layout's own
        // root view rather than this toolbar.
        val root = LayoutInflater.from(context).inflate(R.layout.app_toolbar, this, false)

        addView(root)

        root.requireChild<LinearLayout>(R.id.actionIconsContainer)

        val navIcon = root.requireChild<ImageButton>(R.id.navIcon)

        root.requireChild<ShapeableImageView>(R.id.oeIcon)

        binding = ToolbarBinding(
            navIcon,
            root.requireChild<ImageButton>(R.id.overflowButton),
            root.requireChild<MaterialButton>(R.id.saveButton),
            root.requireChild<ImageButton>(R.id.secondaryButton),
            root.requireChild<TextView>(R.id.subtitleText),
            root.requireChild<TextView>(R.id.titleText),
            root.requireChild<MaterialButton>(R.id.xButton),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChild(@IdRes id: Int): T = ViewBinder.findChildViewById(this, id) as T? ?: throw NullPointerException(
        "Missing required view with ID: ${resources.getResourceName(id)}"
    )

    /**
     * A null subtitle is shown as "" and hides the view; an empty one is hidden too, so no blank
     * line takes up space.
     */
    override fun setSubtitle(subtitle: CharSequence?) = binding.subtitleText.let {
        it.text = subtitle ?: ""
        it.isVisible = !subtitle.isNullOrEmpty()
    }

    override fun setTitle(title: CharSequence?) = binding.titleText.let { it.text = title }

    /**
     * Each click builds a new PopupMenu from account_list_menu, so menu state does not carry over
     * between openings; calling this again replaces the previous callback.
     */
    fun showOverflowButton(callback: (MenuItem) -> Boolean) = binding.overflowButton.let {
        it.isVisible = true
        it.setOnClickListener { _ ->
            // The popup anchors to the overflow button and uses the app popup style; item clicks
            // go to the callback.
            val popupMenu = PopupMenu(context, it, 0, 0, R.style.AppPopupMenu)
            popupMenu.menuInflater.inflate(R.menu.account_list_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(MenuItemListener(callback))
            popupMenu.show()
        }
    }

    /**
     * Every mapped view is hidden first, so at most one is visible afterwards; an id absent from
     * the map leaves all of them hidden.
     */
    fun selectButton(buttonId: ToolbarItem, actionListener: () -> Unit) {
        buttonMap.values.forEach { it.isVisible = false }

        buttonMap[buttonId]?.let { button ->
            button.isVisible = true

            button.setOnClickListener(InvokeClickListener(1, actionListener))
        }
    }

    companion object {
        @JvmStatic
        fun showBackButton(toolbar: AppToolbar) = with(toolbar) {
            val onBack = ToolbarItemsFactory(this, 1)
            binding.navIcon.apply {
                setImageResource(R.drawable.ic_arrow_back_white)
                setOnClickListener(InvokeClickListener(0, onBack))
                isVisible = true
            }
        }
    }
}
