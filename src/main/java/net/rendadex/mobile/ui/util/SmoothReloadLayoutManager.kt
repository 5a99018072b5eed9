/*
 * A LinearLayoutManager that reports support for predictive item animations, so RecyclerView runs
 * its pre-layout pass.
 */
package net.rendadex.mobile.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SmoothReloadLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = true
}
