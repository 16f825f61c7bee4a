/*
 * Shows the user's starred housing ads in a list and keeps that list in step with the view model.
 * Two view-model streams, starredState and refreshState, are each mapped to adapter actions, and
 * the adapter carries them out. After each batch of actions, updateEmptyState decides whether the
 * status panel is shown. A swipe-to-refresh gesture and a tap on the status panel both reload
 * through loadStarred. A search field in the options menu sends each typed change through a
 * debouncer, and tapping an ad opens its case screen.
 */
package no.talvevex.obosapp.scenes.preemption.starredpreemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.PermissionState
import app.housing.observers.BindingAction
import app.navigation.navigateSafe
import app.observers.StateObserver
import app.ui.decoration.DividerItemDecoration
import app.ui.fragment.InjectableFragment
import com.google.android.material.snackbar.Snackbar
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentPreemptionStarredBinding
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import app.deeplink.Debouncer
import app.deeplink.hide
import app.deeplink.show

class StarredPreemptionsFragment : InjectableFragment<FragmentPreemptionStarredBinding>(),
    StarredPreemptionsListAdapter.OnAdClickListener,
    StarredPreemptionsListAdapter.OnActionClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionStarredBinding =
        FragmentPreemptionStarredBinding::inflate
    val viewModel by viewModels<BrideDexViewModel>()

    /**
     * Assigned only in onActivityCreated. updateEmptyState reads it, so that method must not run
     * before this fragment's onActivityCreated has run.
     */
    lateinit var mStarredPreemptionsListAdapter: StarredPreemptionsListAdapter
    lateinit var mPreferenceStorage: PermissionState


    var searchView: SearchView? = null
    var searchMenuItem: MenuItem? = null
    /**
     * Holds the latest text from onQueryTextChange. A null text is stored as the string "null",
     * because calling toString on a null reference gives that.
     */
    var searchQuery = ""

    // Runs the search once the query has been unchanged for 300 ms
    val searchDebouncer = Debouncer(300L) { BindingAction(2, this).invoke() }


    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        binding?.loginLayout?.loginText?.apply {
            text = getString(R.string.starred_preemptions_login_text)
        }

        mStarredPreemptionsListAdapter = StarredPreemptionsListAdapter(this, this)
        // The adapter reports a boolean, and that value drives the swipe spinner directly.
        mStarredPreemptionsListAdapter.refreshListener = { binding?.swipeRefreshLayout?.isRefreshing = it }
        // The adapter passes a string resource id, which is resolved here and shown in a long
        // snackbar.
        mStarredPreemptionsListAdapter.errorListener = { showSnackbar(view, getString(it), Snackbar.LENGTH_LONG, true) }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mStarredPreemptionsListAdapter
            val dividerItemDecoration =
                DividerItemDecoration(requireContext())
            addItemDecoration(dividerItemDecoration)
        }

        // ErrorRetry maps to null, so no action reaches the adapter, but updateEmptyState still
        // runs for it. Unauthorized shows the generic error text here.
        viewModel.starredState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is BrideDexViewModel.UiState.Content -> StarredPreemptionsListAdapter.Action.AddStarredSearch(
                    uiState.starredSearches
                )

                BrideDexViewModel.UiState.Loading -> StarredPreemptionsListAdapter.Action.ShowLoading
                BrideDexViewModel.UiState.NoLogin -> StarredPreemptionsListAdapter.Action.LoginAction
                BrideDexViewModel.UiState.ErrorRetry -> null
                BrideDexViewModel.UiState.Unauthorized -> StarredPreemptionsListAdapter.Action.ShowError(
                    R.string.general_error_generic
                )

                BrideDexViewModel.UiState.NoNetwork -> StarredPreemptionsListAdapter.Action.ShowError(
                    R.string.general_error_no_network
                )
            }?.let(mStarredPreemptionsListAdapter::submitAction)
            updateEmptyState()
        }

        // Each state maps to an ordered list of actions, and the adapter receives them in that
        // order. For example, Loading sends ShowLoading and then ShowRefreshing. NoNetwork and
        // Unauthorized send only their error and no HideRefreshing.
        viewModel.refreshState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                BrideDexViewModel.UiState.NoLogin -> listOf<StarredPreemptionsListAdapter.Action>(
                    StarredPreemptionsListAdapter.Action.LoginAction,
                    StarredPreemptionsListAdapter.Action.HideRefreshing
                )

                BrideDexViewModel.UiState.Loading -> listOf(
                    StarredPreemptionsListAdapter.Action.ShowLoading,
                    StarredPreemptionsListAdapter.Action.ShowRefreshing
                )

                BrideDexViewModel.UiState.NoNetwork -> listOf(
                    StarredPreemptionsListAdapter.Action.ShowError(
                        R.string.general_error_no_network
                    )
                )

                BrideDexViewModel.UiState.Unauthorized -> listOf(
                    StarredPreemptionsListAdapter.Action.ShowError(
                        R.string.general_error_unauthorized
                    )
                )

                is BrideDexViewModel.UiState.Content -> listOf<StarredPreemptionsListAdapter.Action>(
                    StarredPreemptionsListAdapter.Action.AddStarredSearch(uiState.starredSearches),
                    StarredPreemptionsListAdapter.Action.HideRefreshing
                )

                BrideDexViewModel.UiState.ErrorRetry -> listOf<StarredPreemptionsListAdapter.Action>(
                    StarredPreemptionsListAdapter.Action.ShowError(
                        R.string.general_error_generic
                    ),
                    StarredPreemptionsListAdapter.Action.HideRefreshing
                )
            }.forEach(mStarredPreemptionsListAdapter::submitAction)
            updateEmptyState()
        }



        // The gesture and a panel tap (set just below) both call the same loadStarred as the
        // initial load.
        binding?.swipeRefreshLayout?.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                viewModel.loadStarred()
            }
        }
        binding?.statusPanel?.run {
            setOnClickLister { viewModel.loadStarred() }
        }
        // The observer is attached before the first loadStarred call at the end of this method.
        setupViewModelObservers()
        viewModel.loadStarred()
    }

    /** The search results: the followed ads that match the typed text. */
    private fun setupViewModelObservers() {
        viewModel.housingAdItems.observe(viewLifecycleOwner, StateObserver(this, 1))
    }

    /**
     * Navigation happens only when the current destination defines an action with this id.
     * Otherwise the click does nothing. crmCaseNumber may be null and is still put into the
     * bundle.
     */
    override fun onAdClick(starredSearch: HousingAdPreview) {
        val caseNumber: String = starredSearch.caseNumber
        val crmCaseNumber: String? = starredSearch.crmCaseNumber
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        if (currentDestination?.getAction(R.id.housing_preemption_case_tab_graph) != null) {
            val identifierBundle = Bundle().apply {
                putString("caseNumber", caseNumber)
                putString("crmCaseNumber", crmCaseNumber)
            }

            navController.navigate(
                R.id.housing_preemption_case_tab_graph,
                identifierBundle,
                null,
                null
            )
        }

    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Hands this fragment's view model to the base class. setHasOptionsMenu is what makes
        // onCreateOptionsMenu get called.
        baseViewModel = viewModel
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131623940, menu)
        val item = menu.findItem(2131296374)
        // If the menu has no such item, searchMenuItem and searchView stay null, and no search
        // listener is attached.
        if (item != null) {
            searchMenuItem = item
            searchView = item.actionView as? SearchView
            searchView?.queryHint = getString(2131952097)
            // Returning true from both callbacks lets the menu item expand and collapse. The
            // overlay follows that state.
            item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    binding?.searchOverlay?.hide()
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    binding?.searchOverlay?.show()
                    return true
                }
            })
            searchView?.imeOptions = EditorInfo.IME_ACTION_DONE
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Every change restarts the 300 ms wait, so only a pause in typing runs the
                // search. Non-empty text hides the overlay, while clearing the text leaves the
                // overlay as it is.
                override fun onQueryTextChange(newText: String?): Boolean {
                    searchQuery = newText.toString()
                    if (searchQuery.isNotEmpty()) {
                        binding?.searchOverlay?.hide()
                    }
                    searchDebouncer.debounce()
                    return true
                }

                // Returning true marks the submit as handled. The search itself runs only through
                // the debouncer.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * The adapter's action button leads to the login graph.
     */
    override fun onActionClick() {
        findNavController().navigateSafe(R.id.preemption_tab_login_graph)

    }

    fun updateEmptyState() {
        // The list counts as empty when it has no items or when its last item is a NoItem row. For
        // example, a list of two ads followed by a NoItem still counts as empty, so the panel
        // stays hidden.
        val isListIsEmpty = mStarredPreemptionsListAdapter.items.isNullOrEmpty()
                || mStarredPreemptionsListAdapter.items.last() is HousingAdListItem.NoItem



        val isPreemptionPreferenceAvailable =
            mPreferenceStorage.shouldShowRationale()
        // The panel is also hidden while the state view is visible.
        val startPreemptionLoggingIn =  binding?.viewStateHandler?.visibility == View.VISIBLE

        // The status panel only shows for a filled list when no preference is set and no state view is showing
        binding?.statusPanel?.visibility = if (isListIsEmpty || isPreemptionPreferenceAvailable || startPreemptionLoggingIn) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
