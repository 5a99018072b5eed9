package app.eventsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import fragment.BaseDialogFragment

import listener.InitialDateListener

import platform.DisposeOnLifecycleDestroyed

class InitialDateFragment : BaseDialogFragment() {
    var listener: InitialDateListener? = null

    /**
     * Holds the current time when the fragment has no arguments.
     */
    var initialDate: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack "initial_date", getLong gives 0, not the current time.
        arguments?.let { bundle ->
            initialDate = bundle.getLong("initial_date")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(DisposeOnLifecycleDestroyed)
            setContent {
                InitialDateContent(this@InitialDateFragment)
            }
        }
    }
}
