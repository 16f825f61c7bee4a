/*
 * Shows the sales assignments passed in the navigation arguments as a list of rows with formatted
 * attributes, and lets the user narrow them by search text and a filter sheet. In onCreate the
 * assignments and any filter state are handed to a view model shared across the navigation graph.
 * In onViewCreated each assignment becomes a row, the rows go into viewModel.assignments, and
 * filterAssignments is called. From then on, each value of combinedAssignments replaces the
 * adapter contents. Typed text is applied through a 500 ms debounce, and tapping a row logs an
 * analytics event and then opens the details screen.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.obrafen.ListItem
import app.priceinfo.AttributeItem
import app.priceinfo.OnAttributePairSelectListener
import app.priceinfo.ElteLinPreviewAdapter
import app.ui.decoration.HorizontalVerticalSpacingDecoration
import app.deeplink.ThrottledRunner
import app.deeplink.formatDecimal
import app.deeplink.formatPrice
import java.util.Locale
import no.talvevex.obosapp.R
import app.bindings.FragmentSalesassignmentsBinding
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageHidden
import app.base.InjectingBindingFragment
import prinotro.ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment
import prinotro.PrinoTroFragmentInjector
import prinotro.SalesAssignmentsFragmentArgs

/**
 * The adapter's listener is set to this fragment, so row taps arrive in onAttributePairSelected.
 */
class SalesAssignmentsFragment : InjectingBindingFragment<FragmentSalesassignmentsBinding>(), OnAttributePairSelectListener {
    /**
     * Set by inject(); reading it before injection throws, since it is lateinit.
     */
    lateinit var logger: AnalyticsLogger

    /**
     * Stays null until onCreateOptionsMenu runs, and also stays null if the search item's action
     * view is not a SearchView.
     */
    internal var searchView: SearchView? = null


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSalesassignmentsBinding =
        FragmentSalesassignmentsBinding::inflate

    // Scoped to the sales assignments navigation graph
    val viewModel: SalesAssignmentsViewModel by navGraphViewModels(R.id.salesassignments) {
        // The default factory combined with navGraphViewModels gives every destination in that
        // graph the same instance, which lives as long as the graph is on the back stack.
        defaultViewModelProviderFactory
    }

    private val args: SalesAssignmentsFragmentArgs by navArgs()

    private var filter: PrinoTroDto? = null
    /**
     * Null until onViewCreated builds it, so every use goes through a safe call.
     */
    internal var adapter: ElteLinPreviewAdapter? = null

    // Search state
    var searchQuery: String = ""
    /**
     * The lambda reads searchQuery when it runs, not when it is scheduled, so the latest typed
     * text is what gets searched.
     */
    private val searchDebouncer = ThrottledRunner(delayMs = 500L) {
        // Runs once the user has stopped typing for 500ms
        viewModel.applySearch(searchQuery)
    }

    /**
     * The cast throws ClassCastException if the generated component does not implement
     * PrinoTroFragmentInjector.
     */
    override fun inject() = (generatedComponent() as PrinoTroFragmentInjector).injectSalesAssignmentsFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true)

        // Hand the view model to the base fragment
        baseViewModel = viewModel
        // The filter choices are built from these homes.
        viewModel.previews = args.salesAssignments.toList()

        // Apply filter state if present
        args.filterState?.let { filterState ->
            viewModel.applyFilter(filterState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)

        // If the menu has no search item, this returns early and searchView stays null.
        val searchItem = menu.findItem(R.id.action_search) ?: return
        val sv = searchItem.actionView as? SearchView
        searchView = sv

        sv?.apply {
            // Removes the SearchView's default width cap so it can stretch across the toolbar.
            maxWidth = Int.MAX_VALUE

            // Make SearchView expand to match parent
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            queryHint = ""

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    val query = newText.toString()

                    // Update search query and schedule debounced search
                    searchQuery = query
                    // Each keystroke only records the text and reschedules; the search itself runs
                    // later from the debouncer.
                    searchDebouncer.schedule()

                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting does nothing extra, because the text was already applied through
                    // the debounce.
                    return false
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Marks the search item as handled; any other item returns false so it is passed on.
            R.id.action_search -> true
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown until combinedAssignments first emits, and hidden in that observer.
        binding?.viewStateHandler?.setState(
            LoadingState(getString(R.string.housing_loading_projects))
        )

        // Starts with no rows; the observer below fills it.
        adapter = ElteLinPreviewAdapter().apply {
            items = emptyList()
            listener = this@SalesAssignmentsFragment
        }

        filter = args.filterState

        binding?.filterButton?.setOnClickListener {
            // The sheet starts from the current choices.
            findNavController().navigate(ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment(viewModel.currentFilter()))
        }

        binding?.recyclerView?.apply {
            // Vertical and not reversed, so the first assignment is at the top.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setAdapter(this@SalesAssignmentsFragment.adapter)

            val context = requireContext()
            // Spacing values come from dimension resources, with horizontal spacing taken from the
            // unit dimension and vertical spacing from small_unit.
            addItemDecoration(HorizontalVerticalSpacingDecoration().apply {
                horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.unit)
                verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.small_unit)
            })
        }

        binding?.address?.title?.text = getString(R.string.n_view_assignment_title)

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed. Each value replaces
        // the whole list and redraws every row.
        viewModel.combinedAssignments.observe(viewLifecycleOwner) { listItems ->
            adapter?.items = listItems
            adapter?.notifyDataSetChanged()
            binding?.viewStateHandler?.setState(MessageHidden)
        }

        val salesAssignments = args.salesAssignments

        // Each assignment becomes a ListItem.Regular. An attribute is added only for a field that
        // is non-null, in this fixed order: price, area, rooms, floor, part-ownership price,
        // start-living price, construction completion.
        viewModel.assignments.setValue(
            salesAssignments.toList()
                .map { elteLin ->
                    val attributeItems = mutableListOf<AttributeItem>()

                    val totalPrice = elteLin.totalPrice

                    if (totalPrice != null) {
                        val priceString = formatPrice(totalPrice.toDouble())
                        attributeItems += AttributeItem.Regular(R.string.salesobject_price_title, priceString)
                    }

                    // internalBRA is preferred over bra, and the title follows whichever was used.
                    // For example, when both are set, the internalBRA value is shown under the
                    // bra_i title.
                    val braValue = elteLin.internalBRA ?: elteLin.bra

                    if (braValue != null) {
                        val braString = braValue.toDouble().formatDecimal() + " m\u00B2"

                        val titleStringRes = if (elteLin.internalBRA != null) R.string.salesobject_attribute_bra_i_title else R.string.salesobject_attribute_bra_title

                        attributeItems += AttributeItem.Regular(titleStringRes, braString)
                    }

                    val numberOfRooms = elteLin.numberOfRooms

                    if (numberOfRooms != null) {
                        // toInt drops any fraction, so a room count of 3.5 would show as "3".
                        val roomsSTring = numberOfRooms.toInt().toString()
                        attributeItems += AttributeItem.Regular(R.string.salesobject_attribute_rooms_title, roomsSTring)
                    }

                    val floor = elteLin.floorNumber
                    if (floor != null) {
                        val floorString = floor.toInt().toString()
                        attributeItems += AttributeItem.Regular(R.string.salesobject_floor_title, floorString)
                    }

                    val partOwnershipPrice = elteLin.partOwnershipTotalPrice

                    if (partOwnershipPrice != null) {
                        val partOwnershipPriceString = formatPrice(partOwnershipPrice.toDouble())
                        attributeItems += AttributeItem.Regular(R.string.part_home_price_title, partOwnershipPriceString)
                    }

                    val startLivingPrice = elteLin.startLivingTotalPrice

                    if (startLivingPrice != null) {
                        val startLivingPriceString = formatPrice(startLivingPrice.toDouble())
                        attributeItems += AttributeItem.Regular(R.string.start_living_price_title, startLivingPriceString)
                    }

                    // The completion type becomes its own attribute kind and is always added last.
                    val backgroundColor = elteLin.constructionCompletion?.constructionCompletionType

                    if (backgroundColor != null) {
                        attributeItems += AttributeItem.ConstructionCompletion(backgroundColor)
                    }

                    ListItem.Regular(
                        elteLinPreview = elteLin,
                        attributes = attributeItems.toList()
                    )
                }
                .ifEmpty {
                    listOf(
                        ListItem.Empty
                    )
                }
        )
        // The filter given by the project narrows the homes from the start.
        viewModel.filterAssignments()
    }

    /**
     * Called by the adapter when a row is tapped. The id is always logged.
     */
    override fun onAttributePairSelected(id: String, displayId: String?) {
        // Log that the user opened the assignment, including the project unit when known
        val additionalParameters = hashMapOf(
            "eltelin_id" to id
        )

        val projectName = args.projectName

        // The project unit is added only when both parts are known. Only the project name is
        // lowercased, using the default locale. For example, "Tower" and "A101" give "tower-A101".
        if (projectName != null && displayId != null) {
            // Combine project name with display id
            val elteLinProjectUnit = "${projectName.lowercase(Locale.getDefault())}-${displayId}"

            additionalParameters += "eltelin_project_unit" to elteLinProjectUnit
        }

        logger.logEvent2(
            AnalyticsEvent.ONH_ELTELIN_OPEN,
            additionalParameters
        )

        findNavController().apply {
            val destination = currentDestination

            // Navigation happens only if the current destination defines this action; otherwise
            // the tap is logged and nothing else happens.
            if (destination?.getAction(R.id.nav_sales_assignments_details) != null) {
                // Navigate to the sales assignments details screen
                navigate(
                    R.id.nav_sales_assignments_details,
                    bundleOf(
                        "route" to null,
                        "id" to id
                    ),
                    null,
                    null
                )
            }
        }
    }
}
