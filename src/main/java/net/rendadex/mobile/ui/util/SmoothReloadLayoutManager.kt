package net.rendadex.mobile.ui.util

import androidx.recyclerview.widget.LinearLayoutManager

class SmoothReloadLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {
    /**
     * Always true for this manager.
     */
    override fun C0(): Boolean = true
}
