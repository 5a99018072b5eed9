package accountlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import model.EndUser
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArmDisarmFragment : Fragment() {

    val viewModel: ArmDisarmViewModel by viewModel()

    val holder = ch.a0_2()

    val logger = ch.s_2(ArmDisarmFragment::class.java.simpleName, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tenant = arguments?.getParcelable<EndUser>("current_tenant")
        with(viewModel.savedStateHandle){
            // The tenant from the arguments is stored only when none is saved yet, so a value
            // already kept in the saved state survives recreation.
            if (get<EndUser>("current_tenant") == null) {
                set("current_tenant", tenant)
            }
        }
        // Each toggle result delivered under this key is handed to the view model.
        setFragmentResultListener("armDisarmToggleKey") { _, result ->
            viewModel.onArmDisarmToggled(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed, not
        // when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeState()
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the view tree lifecycle, matching the
            // fragment view rather than the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current

            }
        }
    }
}
