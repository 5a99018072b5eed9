package accountlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.connect.Site
import app.theme.AppTheme
import armdisarm.ui.ArmDisarmConfirmationFragment
import armdisarm.ui.ArmDisarmTutorialFragment
import kotlinx.coroutines.launch
import model.EndUser
import model.VideoSourceHolder
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.MainActivity
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArmDisarmFragment : Fragment() {

    val viewModel: AccountListViewModel by viewModel()

    val logger = common.Logger(ArmDisarmFragment::class.java.simpleName, 0)

    private val videoSourceHolder: VideoSourceHolder by inject()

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
            viewModel.pager.collect { observeEvents(it as NavigationAction) }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the view tree lifecycle, matching the
            // fragment view rather than the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                val state by viewModel.uiState.collectAsState()
                val uiState = state as AccountListUiState
                // Remembered, so the scroll position survives recomposition.
                val listState = rememberLazyListState()
                // The toolbar title and subtitle are set only when the host is a MainActivity.
                (activity as? MainActivity)?.let {
                    it.setToolbarTitle(getString(R.string.account_list_select_location))
                    // The subtitle follows the tenant name in the collected ui state.
                    it.binding.toolbar.subtitle = uiState.tenantName
                }
                AppTheme {
                    AccountListScreen(
                        uiState, viewModel::onListItemClicked, viewModel::onLocationSwiped, viewModel::setSearchQuery,
                        listState, viewModel::onScrollToItemCompleted,
                    )
                }
            }
        }
    }

    /** Carries out one navigation event of the view model. */
    private fun observeEvents(action: NavigationAction) {
        when (action) {
            is NavigateToLocationList -> {
                // The destination gets the tenant under the key "current_tenant". Any rename must
                // match what the new fragment reads.
                val fragment = ArmDisarmFragment()
                fragment.arguments = bundleOf("current_tenant" to action.endUser)
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right_compose, R.anim.slide_out_left_compose,
                        R.anim.slide_in_left_compose, R.anim.slide_out_right_compose,
                    )
                    .replace(R.id.layout_fragment_container, fragment, null)
                    // On the back stack: the toolbar's back button and Back return to this list.
                    .addToBackStack(null)
                    .commit()
            }
            is ShowArmDisarmDialog ->
                ArmDisarmConfirmationFragment(requireActivity(), action.location).show(parentFragmentManager, "ArmDisarmConfirmation")
            is ShowArmDisarmTutorial ->
                ArmDisarmTutorialFragment(requireActivity()).show(parentFragmentManager, "ArmDisarmTutorial")
            is StartVideoConnection -> {
                val source = action.videoSource
                // The location id is stored only for Site sources, so that id is read back when
                // reconnecting.
                if (source is Site) {
                    requireContext().getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).edit()
                        .putString("reconnect_last_location_id", source.siteId).apply()
                }
                videoSourceHolder.videoSource = source
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing player forward instead of stacking it.
                (requireActivity() as MainActivity).helper.attach(source, requireActivity()) { _: Any? ->
                    // Connected (the location's devices and cameras are synced): the player.
                    startActivity(Intent(context, VideoPlayerActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }
            // Each NavigationAction type needs its own branch. A new subtype without one throws.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
