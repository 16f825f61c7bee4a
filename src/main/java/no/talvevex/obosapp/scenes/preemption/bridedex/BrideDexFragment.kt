/*
 * Shows a list of housing ad previews with a toolbar search field and a filter action, all driven
 * by a BrideDexViewModel shared through the housing search graph. onActivityCreated registers the
 * observers, starts fetchHousingAds, then sets up the list and click handlers. The toolbar
 * SearchView stores each text change in searchQuery and schedules searchDebouncer. Tapping an ad
 * opens the ad screen with its two case numbers.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentHousingSearchBinding
import app.ui.decoration.UniformSpacingDecoration
import app.deeplink.ThrottledRunner
import app.deeplink.hide
import app.deeplink.show
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.HousingAdPreview
import app.housing.observers.BindingAction
import app.housing.observers.ClickHandler
import app.injection.BrideDexFragmentBase
import app.housing.observers.HousingFragmentObserver
import app.housing.observers.HousingStateObserver
import app.housing.observers.ListUpdateObserver
import app.housing.observers.SearchCountObserver

class BrideDexFragment : BrideDexFragmentBase<FragmentHousingSearchBinding>(), HousingAdListAdapter.OnAdClickListener {

    val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingSearchBinding = FragmentHousingSearchBinding::inflate

    /**
     * The base class inflates the view through this, the same reference as inflateBinding.
     */
    override val bindingInflater = inflateBinding

    // The view model is scoped to the back stack entry of the housing search graph
    val viewModel: BrideDexViewModel by run {
        // The lookup is lazy, so the nav controller is only asked for the graph entry when the
        // view model is first used, not at construction.
        val navGraphEntry = lazy { findNavController().getBackStackEntry(R.id.housing_search_graph) }
        // Store and extras come from the graph entry and the factory from this fragment, so every
        // destination in the graph gets the same instance.
        createViewModelLazy(
            BrideDexViewModel::class,
            { navGraphEntry.value.viewModelStore },
            { navGraphEntry.value.defaultViewModelCreationExtras },
            { defaultViewModelProviderFactory }
        )
    }

    lateinit var housingAdsListAdapter: HousingAdListAdapter

    override fun onAdClick(preview: HousingAdPreview) {
        val caseNumber = preview.caseNumber
        val crmCaseNumber = preview.crmCaseNumber
        val navController = findNavController()
        // Only navigate when the current destination offers this action
        if (navController.currentDestination?.getAction(R.id.housingAdFragment) != null) {
            with(Bundle()) {
                putString("caseNumber", caseNumber)
                putString("crmCaseNumber", crmCaseNumber)
                // These bundle keys are the arguments the ad destination receives; no nav options
                // or navigator extras are passed.
                navController.navigate(R.id.housingAdFragment, this, null, null)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading viewModel here forces the lazy lookup, so the graph entry must already be on the
        // back stack.
        baseViewModel = viewModel
        viewModel.searchResult.observe(viewLifecycleOwner, HousingStateObserver(this, 0))
        viewModel.resultCount.observe(viewLifecycleOwner, SearchCountObserver(this))
        viewModel.housingAdItems.observe(viewLifecycleOwner, ListUpdateObserver(this, 0))
        viewModel.filterUpdated.observe(viewLifecycleOwner, HousingFragmentObserver(this, 0))
        viewModel.fetchHousingAds()
        housingAdsListAdapter =
            HousingAdListAdapter(this)
        // The list setup is skipped entirely if the binding or recycler view is null.
        binding?.housingAdsRecyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = housingAdsListAdapter
            it.addItemDecoration(UniformSpacingDecoration(requireContext()))
        }
        binding?.titleBar?.addressText?.setText(getString(R.string.housing_search_title))
        view?.elevation = 0.0f
        binding?.filterAction?.setOnClickListener(ClickHandler(0, this))
        // The search bar tap is posted into filterUpdated, so it reaches the same
        // HousingFragmentObserver as other filter events.
        binding?.searchBar?.setOnClickListener { viewModel.filterUpdated.value = HousingFragmentSceneEvent.OpenSearchRequest }
        // Without this, onCreateOptionsMenu is never called and the search field is never wired.
        setHasOptionsMenu(true)
    }

    /**
     * Both stay null until the menu is created; searchView also stays null if the action view is
     * not a SearchView.
     */
    var searchMenuItem: MenuItem? = null
    var searchView: SearchView? = null
    // Hands the typed query to the view model and searches once typing pauses
    val searchDebouncer = ThrottledRunner(300L) {
        BindingAction(0, this).invoke()
    }

    /**
     * Latest text from the SearchView, starting empty.
     */
    var searchQuery = ""

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // If the menu has no such item, nothing below is wired.
        menu.findItem(R.id.toolbar_details_menu)?.let { item ->
            searchMenuItem = item
            searchView = item.actionView as? SearchView
            // A previous search is restored without submitting it; the text listener is attached
            // afterwards, so this setQuery does not schedule the runner.
            if (viewModel.searchText.isNotEmpty()) {
                item.expandActionView()
                searchView?.setQuery(viewModel.searchText, false)
            }
            // Both callbacks return true so the expand or collapse goes ahead, and they keep the
            // search bar's visibility tied to it.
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
            searchView?.imeOptions = EditorInfo.IME_ACTION_DONE
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(query: String?): Boolean {
                    searchQuery = query.toString()
                    // The search bar shows only when the field is empty; any typed text hides it.
                    if (searchQuery.isNullOrEmpty()) {
                        binding?.searchBar?.show()
                    } else {
                        binding?.searchBar?.hide()
                    }
                    // This is called on every change, including clearing the field, so an empty
                    // query also goes through the runner.
                    searchDebouncer.schedule()
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit to the SearchView's default handling; the
                    // search itself comes only from the runner.
                    return false
                }
            })
        }
    }

}
