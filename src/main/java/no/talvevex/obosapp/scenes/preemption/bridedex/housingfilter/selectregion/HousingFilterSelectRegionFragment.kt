package no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.selectregion

import app.base.BaseBindingActivity
import app.region.RegionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.components.ButtonAlign
import app.housing.observers.ListUpdateObserver
import app.injection.HousingFilterSelectRegionFragmentBase
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentHousingFilterSelectRegionBinding
import no.talvevex.obosapp.scenes.main.MainActivity
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import app.deeplink.AppUtils
import app.deeplink.ThrottledRunner

class HousingFilterSelectRegionFragment : HousingFilterSelectRegionFragmentBase<FragmentHousingFilterSelectRegionBinding>(),
    BaseBindingActivity.BackBlocker {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingFilterSelectRegionBinding =
        FragmentHousingFilterSelectRegionBinding::inflate


    val adapter = RegionAdapter()
    /**
     * Scoped to the housing_search_graph graph, so this instance is shared with the other screens
     * in that graph and the selection written here outlives this fragment.
     */
    val viewModel: BrideDexViewModel by navGraphViewModels(R.id.housing_search_graph) { defaultViewModelProviderFactory }
    /**
     * Back presses go through this runner with a 300 value rather than calling search() directly.
     */
    private val debouncer = ThrottledRunner(300L) { viewModel.doFilter() }


    // Stores the current selection when leaving; back navigation is never blocked.
    override fun isBlocking(): Boolean {
        // Selection and view state are stored before the search is scheduled, so the search reads
        // the new values.
        viewModel.setSelectedRegions(adapter.getSelectedItems())
        viewModel.selectedRegionViewState = adapter.getViewState()
        debouncer.schedule()
        return false
    }

    /**
     * Registers with MainActivity so its back handling calls isBlocking(); onDetach clears this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.blocker = this
        AppUtils.hideMainLoadingView(this)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.content?.title?.text = getString(R.string.housing_search_label_region_short)
        binding?.recyclerview?.run {
            adapter = this@HousingFilterSelectRegionFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding?.submitButton?.run {
            // Leaving through the button stores the selection as a back press does.
            onClick = {
                isBlocking()
                findNavController().popBackStack()
            }
            text = getString(R.string.bootstrap_choose)
            align = ButtonAlign.FULL_WIDTH
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        }
        // The adapter keeps the saved selection for the new list and hands it back to the view
        // model.
        viewModel.regionNodes.observe(viewLifecycleOwner, ListUpdateObserver(this, 1))
    }


    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.blocker = null
    }
}
