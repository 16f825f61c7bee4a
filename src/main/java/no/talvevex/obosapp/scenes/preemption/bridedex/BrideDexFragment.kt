package no.talvevex.obosapp.scenes.preemption.bridedex

import D9.l_2
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentHousingSearchBinding
import app.ui.decoration.UniformSpacingDecoration
import app.deeplink.ThrottledRunner
import deeplink.hide
import deeplink.show
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.HousingAdPreview
import app.base.BaseBindingFragment
import app.housing.observers.HousingFragmentObserver
import app.housing.observers.HousingStateObserver
import app.housing.observers.ListUpdateObserver
import app.housing.observers.SearchCountObserver
import s2.z_2

class BrideDexFragment : BaseBindingFragment<FragmentHousingSearchBinding>(), HousingAdListAdapter.OnAdClickListener {

    val inflateBinding = FragmentHousingSearchBinding::inflate

    override val bindingInflater = inflateBinding

    // The view model is scoped to the back stack entry of the housing search graph
    val viewModel: BrideDexViewModel by run {
        // The lazy lookup runs once, on first read by either provider lambda, and both share it.
        val navGraphEntry = lazy { l_2.i(this).g(R.id.housing_search_graph) }
        // The credentials check runs when the factory is built, so it reflects the session at that
        // moment.
        z_2.a(
            this,
            BrideDexViewModel::class,
            { navGraphEntry.value.p() },
            { navGraphEntry.value.j() },
            { BrideDexViewModelFactory(AppVm.housingRepository, AppVm.housingRepository, Session.credentials != null) }
        )
    }

    lateinit var housingAdsListAdapter: HousingAdListAdapter

    override fun onAdClick(preview: HousingAdPreview) {
        val caseNumber = preview.caseNumber
        val crmCaseNumber = preview.crmCaseNumber
        val navController = l_2.i(this)
        // Only navigate when the current destination offers this action
        if (navController.h()?.r(R.id.housingAdFragment) != null) {
            with(Bundle()) {
                // These keys must match the argument names the destination screen reads.
                putString("caseNumber", caseNumber)
                putString("crmCaseNumber", crmCaseNumber)
                navController.m(R.id.housingAdFragment, this, null, null)
            }
        }
    }

    override fun X(savedInstanceState: Bundle?) {
        super.X(savedInstanceState)
        viewModelRef = viewModel
        viewModel.stateLiveData.e(R(), HousingStateObserver(this, 0))
        viewModel.searchCountLiveData.e(R(), SearchCountObserver(this))
        viewModel.listUpdateLiveData.e(R(), ListUpdateObserver(this, 0))
        viewModel.channels.e(R(), HousingFragmentObserver(this, 0))
        // All four observers are registered before load() runs, so they are in place for its
        // updates.
        viewModel.load()
        housingAdsListAdapter =
            HousingAdListAdapter(this)
        binding?.housingAdsRecyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = housingAdsListAdapter
            it.i(UniformSpacingDecoration(y0()))
        }
        binding?.titleBar?.addressText?.setText(P(R.string.housing_search_title))
        A0?.elevation = 0.0f
        binding?.filterAction?.setOnClickListener { viewModel.onFilterAction(FilterAction.ToggleFilter) }
        binding?.searchBar?.setOnClickListener { viewModel.channels.j(HousingFragmentSceneEvent.OpenSearchRequest) }
        C0()
    }

    var searchMenuItem: MenuItem? = null
    var searchView: SearchView? = null
    // Hands the typed query to the view model once typing pauses
    val searchDebouncer = ThrottledRunner(300L) {
        // Reads searchQuery when it runs, so a burst of edits hands over only the latest text.
        viewModel.query = searchQuery
    }

    var searchQuery = ""

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // Without this menu item nothing is wired, and searchMenuItem and searchView stay null.
        menu.findItem(R.id.toolbar_details_menu)?.let { item ->
            searchMenuItem = item
            // With as?, a non-SearchView action view leaves searchView null, and the query
            // listener is never attached.
            searchView = item.actionView as? SearchView
            // The view model outlives the menu, so a non-empty query is restored by expanding the
            // item and refilling the field.
            if (viewModel.query.isNotEmpty()) {
                item.expandActionView()
                searchView?.t(viewModel.query)
            }
            // Returning true lets the expand or collapse go ahead while the search bar is toggled.
            item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                    binding?.searchBar?.show()
                    return true
                }

                override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                    binding?.searchBar?.hide()
                    return true
                }
            })
            // The keyboard shows a Done action instead of a search action.
            searchView?.imeOptions = EditorInfo.IME_ACTION_DONE
            searchView?.setOnQueryTextListener(object : SearchView.k {
                override fun a(query: String?): Boolean {
                    searchQuery = query.toString()
                    // An empty query shows the search bar again, and any typed text hides it.
                    if (searchQuery.isNullOrEmpty()) {
                        binding?.searchBar?.show()
                    } else {
                        binding?.searchBar?.hide()
                    }
                    searchDebouncer.schedule()
                    return false
                }

                override fun b(): Boolean {
                    return false
                }
            })
        }
    }

}
