/*
 * Lists housing projects in a RecyclerView backed by a view model scoped to the brideDexNav graph,
 * and sends the screen's actions on from there. Search text is recorded on each keystroke and
 * passed to the view model by a 500 ms debouncer. The sort, filter and map controls open their own
 * screens or sheets. Project rows arrive through projectsMediator and replace the adapter's whole
 * list, so onViewCreated must build the adapter before it starts observing. A tap on a project
 * logs analytics, then navigates with the last applied filter and a count of filtered matches.
 */
package no.talvevex.obosapp.scenes.zallatra.talvavio

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.FragmentHousingProjectsBinding
import app.ui.decoration.EdgeSpacingDecoration
import app.talvavio.ActionTalvaVioFragmentToZallaTraFragment
import app.base.InjectingBindingFragment
import app.talvavio.ProjectsFragmentInjector
import app.talvavio.ProjectsStateObserver
import app.talvavio.TalvaVioViewModel
import app.talvavio.ScrollToTopObserver
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.zallatra.FilteredMatchesDto
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import zallatra.list.ZallaTraListAdapter
import projectlist.HousingProjectListener
import zallatra.list.SelectableItem
import zallatra.list.SelectionHandler
import app.housing.ui.ScreenEventListener
import app.deeplink.AppUtils
import app.deeplink.ThrottledRunner

class TalvaVioFragment : InjectingBindingFragment<FragmentHousingProjectsBinding>(), HousingProjectListener, SelectionHandler, ScreenEventListener {

    /**
     * Scoped to the brideDexNav graph, so the search query and results outlive this fragment
     * while the graph stays on the back stack.
     */
    val viewModel by navGraphViewModels<TalvaVioViewModel>(R.id.brideDexNav) { defaultViewModelProviderFactory }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Inject
    lateinit var logger: AnalyticsLogger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Created in onViewCreated and null before then, which is why every use goes through a safe
     * call.
     */
    internal var adapter: ZallaTraListAdapter? = null
    /**
     * Last filter emitted by prinoTro; stays null until one arrives and is passed on as
     * filterState when a project is opened.
     */
    var filter: PrinoTroDto? = null

    private var searchView: SearchView? = null
    var initialized = false

    private var searchMenuItem: MenuItem? = null
    // Waits 500 ms after the last keystroke before searching
    private val searchDebouncer = ThrottledRunner(500) { viewModel.search(searchQuery) }
    /**
     * Latest search text, read by the debouncer only when it fires, so the search uses the text
     * current at that moment rather than when it was scheduled.
     */
    internal var searchQuery = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingProjectsBinding
            = FragmentHousingProjectsBinding::inflate

    /**
     * The generated component must implement ProjectsFragmentInjector, otherwise this cast throws
     * at injection time.
     */
    override fun inject() = (generatedComponent() as ProjectsFragmentInjector).injectTalvaVioFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the graph-scoped view model to the base fragment class during creation.
        baseViewModel = viewModel
        // Without this flag onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.projects_menu, menu)
        menu.findItem(R.id.menu_item_search)?.also {
            searchMenuItem = it
            searchView = it.actionView as? SearchView
            // A query kept in the view model from an earlier visit reopens the search field with
            // that text; this runs before the listener is attached, so restoring it does not
            // schedule a new search.
            if (viewModel.searchQuery.isNotEmpty()) {
                it.expandActionView()
                searchView?.setQuery(viewModel.searchQuery, false)
            }

            searchView?.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                queryHint = getString(R.string.housing_search_hint)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning false leaves submission to the SearchView's default handling;
                    // searches run only from text changes.
                    override fun onQueryTextSubmit(query: String?) = false
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Each keystroke records the text and restarts the 500 ms wait, so typing
                        // "abc" quickly leads to a single search for the whole text.
                        searchQuery = newText.toString()
                        searchDebouncer.schedule()
                        return false
                    }
                })
            }
        }
    }

    override fun onSelected(item: SelectableItem) {
        // The chosen sort is kept in the graph-scoped view model, so it survives this fragment's
        // view being rebuilt.
        viewModel.sortSelection = item
        viewModel.sortProjects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
        binding?.addressBinding?.addressText?.text = getString(R.string.label_nearest_housing_projects)

        // Starts with no rows; the fragment is set as listener so row callbacks reach its
        // HousingProjectListener methods, and the adapter gets the same remote config.
        adapter = ZallaTraListAdapter().apply {
            items = emptyList()
            listener = this@TalvaVioFragment
            remoteConfig = this@TalvaVioFragment.remoteConfig
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(EdgeSpacingDecoration(requireContext()))
            adapter = this@TalvaVioFragment.adapter
        }

       binding?.root?.elevation = 0f

       // Null emissions are skipped, so the rows are only rebuilt from a real project list.
       viewModel.projectsMediator.observe(viewLifecycleOwner) { projects ->
            projects?.also {
                adapter?.items = it
                // The whole list is replaced, so every row is rebound rather than diffed.
                adapter?.notifyDataSetChanged()
            }
       }

        // Fetch-state changes go to ProjectsStateObserver with this fragment as its callback
        // target.
        viewModel.fetchState.observe(viewLifecycleOwner, ProjectsStateObserver(0, this))

        // Each filter-applied event is passed to ScrollToTopObserver, bound to this fragment's
        // view lifecycle.
        viewModel.filterAppliedEvent.observe(viewLifecycleOwner, ScrollToTopObserver(this))
        // A new filter is kept for the project screen, and navigating up closes the filter sheet
        // over this screen.
        viewModel.prinoTro.observe(viewLifecycleOwner) {
            filter = it
            findNavController().navigateUp()
        }
       // A tap opens the filter sheet only when it is not already shown, so it can't open twice.
       binding?.thirdLayout?.setOnClickListener {
           if (childFragmentManager.fragments.none { sheet -> sheet is FilterProjectsFragment }) {
               FilterProjectsFragment().showWithFragmentManager(childFragmentManager)
           }
       }

       // The sorting screen receives the view model's current search query as its argument.
       binding?.secondLayout?.setOnClickListener {
           findNavController().navigate(
                   TalvaVioFragmentDirections.actionGoToSortingProjectsFragment(
                           queryArgument = viewModel.searchQuery
                   )
           )
       }

       // Runs on every view creation, after all observers are registered on viewLifecycleOwner.
       viewModel.fetchTalvaVio()

       setupViews()
    }

    /**
     * The map button opens the map of the projects.
     */
    private fun setupViews() {
        binding?.mapLayout?.setOnClickListener {
            AppUtils.navigateIfDestinationExists(findNavController(), R.id.fragment_map)
        }
    }

    override fun onProjectClicked(propertyProjectPreview: PropertyProjectPreview) {
        // An unnamed project is logged under its route segment, and a missing group id as an empty
        // string.
        logger.logEvent(AnalyticsEvent.ONH_PROJECT_DETAIL_OPEN, hashMapOf(
            "project_id" to propertyProjectPreview.id,
            "project_name" to (propertyProjectPreview.name ?: propertyProjectPreview.routeSegment),
            "group_id" to (propertyProjectPreview.groupId ?: "")
        ))
        // With no filtered list the total count is used, which makes the comparison below false.
        // Example: 3 of 10 previews matching gives FilteredMatchesDto(3); a null filtered list
        // gives 10, not below 10, so null is passed.
        val salesAssignmentsFiltered =
            propertyProjectPreview.filteredSalesAssignments?.size ?: propertyProjectPreview.elteLinPreviews.size
        val filteredMatches = if(salesAssignmentsFiltered < propertyProjectPreview.elteLinPreviews.size) {
            FilteredMatchesDto(salesAssignmentsFiltered)
        } else {
            null
        }
        val directions = ActionTalvaVioFragmentToZallaTraFragment(
                route = propertyProjectPreview.routeSegment,
                id = propertyProjectPreview.id,
                numFilteredMatches = filteredMatches,
                filterState = filter
        )
        
        AppUtils.navigateIfActionExists(findNavController(), directions, null)
    }

    override fun trackEvent(eventName: AnalyticsEvent, params: HashMap<String, Any>?) {
        logger.logEvent(eventName, params)
    }

    override fun onLocationChanged(location: Location) {
        viewModel.userLocation = location
    }

    override fun onPermissionDenied() {
        val root = view
        val promptText = getString(R.string.permission_location_denied)
        val actionText = getString(R.string.action_go_to_settings)
        // If the view is already gone, no snackbar is shown.
        root?.run{
            // A positive duration is taken as milliseconds, so the prompt stays for six seconds.
            val snackMessage = Snackbar.make(this, promptText, 6000)
            val dismiss = View.OnClickListener {
                // The action calls clearPreferences, which asks the view model's preference
                // storage to request the permission.
                clearPreferences()
            }
            snackMessage.setAction(actionText, dismiss)

            val actionTextColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            snackMessage.setActionTextColor(actionTextColor)
            val snackbarView = snackMessage.view
            snackbarView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_disabled_background))
            val snackTextView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
            snackTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            // Allows the prompt two lines, with 1 px extra plus a 1.3 multiplier of line spacing.
            snackTextView.maxLines = 2
            snackTextView.setLineSpacing(1F, 1.3f)
            snackMessage.show()
        }
    }

    override fun clearPreferences() {
        viewModel.sharedPreferenceStorage.requestPermission()
    }

    override fun onSortingClosed() {
        val title = getString(R.string.home_search_no_match_result)
        // Shows the no-match message as a snackbar on the fragment's view.
        showSnackbar(view, title, 0, false)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from another screen counts as a new screen view.
        Analytics.trackScreen(ObosMedlemApplication.amplitude, Analytics.Screen.HousingNew, null)
    }
}
