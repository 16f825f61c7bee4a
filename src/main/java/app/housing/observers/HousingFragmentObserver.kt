/*
 * Reacts to Observer emissions for three screens, chosen by category: 0 scrolls the ad list back
 * to the top, 1 builds the housing filter UI from a Loaded filter state, and any other value turns
 * a report-interest submit result into button state, analytics events and navigation. Both the
 * fragment and the emitted value are cast on every call, so the category given at construction
 * must match the fragment type and the type of value being observed. The only state kept between
 * calls is the last price slider listener, which lets repeated Loaded emissions replace the slider
 * listener instead of adding another one.
 */
package app.housing.observers

import app.zallatra.reportinterest.ActionToReportInterestFinished
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import androidx.navigation.navOptions
import app.filterchips.FilterChipItem
import app.deeplink.navigateIfActionExists
import androidx.navigation.fragment.findNavController
import app.bridedex.CheckBoxClickListener
import app.bridedex.ClickActionListener
import app.bridedex.FragmentActionCallback
import app.bridedex.FragmentActionHandler
import app.bridedex.FragmentActionSupplier
import app.bridedex.HousingFilterCallback
import app.bridedex.MaxPriceFocusListener
import app.bridedex.MinPriceFocusListener
import app.bridedex.PriceRangeSliderListener
import app.bridedex.SortingOrderSelectionCallback
import app.bridedex.setUpHorizontalList
import app.callbacks2.NavFilterLambda
import app.ui.listeners.FragmentClickListener
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.SubmitResult
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdFilterItem
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFilterState
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

// category selects which fragment is served and which state type is observed
internal class HousingFragmentObserver(private val fragment: BaseBindingFragment<*>, val category: Int) : Observer<Any?> {

    /**
     * Holds the slider listener registered by the most recent Loaded emission so the next one can
     * remove it. It is null until the first Loaded state arrives and lives as long as this
     * observer instance.
     */
    private var priceSliderListener: PriceRangeSliderListener? = null

    /**
     * Each branch casts fragment and item to its own expected types, so a wrong pairing fails here
     * with ClassCastException rather than being ignored.
     */
    override fun onChanged(item: Any?) {
        when (category) {
            0 -> {
                with(fragment as BrideDexFragment) {
                    // Category 0 never reads the emitted value, so any emission scrolls to the
                    // top. A null item list and an empty list both skip the scroll, because only a
                    // true result from isNotEmpty passes the check.
                    if (housingAdsListAdapter.items?.isNotEmpty() == true) {
                        binding?.housingAdsRecyclerView?.scrollToPosition(0)
                    }
                }
            }

            1 -> {
                // Only Loaded changes the UI. Initial does nothing, so the screen keeps whatever
                // the last Loaded state set up, or stays untouched if no Loaded state has arrived
                // yet.
                when (val state = item as BrideDexFilterState) {
                    is BrideDexFilterState.Loaded -> {
                        with(fragment as HousingFilterFragment) {
                            binding?.roomCountSection?.titleText?.setText(getString(R.string.housing_projects_sort))
                            binding?.roomCountSection?.recyclerView?.let {
                                it setUpHorizontalList sortingOrderExpanded
                            }
                            // Every Loaded emission resubmits the full list of four sorting chips
                            // and takes the preselected chip from the state. For example, a state
                            // whose selectedSortingOrder is PRICE_LOW_HIGH starts with that chip
                            // selected.
                            sortingOrderExpanded.submitItems(
                                list = listOf(
                                    FilterChipItem(HousingAdFilterItem.SortingOrder(HousingSortingOrder.ADDED), getString(R.string.housing_ad_sort_added)),
                                    FilterChipItem(HousingAdFilterItem.SortingOrder(HousingSortingOrder.DEADLINE_ASC), getString(R.string.housing_ad_sort_deadline)),
                                    FilterChipItem(HousingAdFilterItem.SortingOrder(HousingSortingOrder.PRICE_LOW_HIGH), getString(R.string.housing_ad_sort_price_low_high)),
                                    FilterChipItem(HousingAdFilterItem.SortingOrder(HousingSortingOrder.PRICE_HIGH_LOW), getString(R.string.housing_ad_sort_price_high_low))
                                ),
                                initSelectedValue = state.selectedSortingOrder,
                            )
                            // Assigning onSelection replaces any earlier callback, so it does not
                            // pile up across emissions the way the slider's change listeners
                            // would.
                            sortingOrderExpanded.onSelection = SortingOrderSelectionCallback(0, this)

                            binding?.regionSection?.run {
                                titleText?.setText(getString(R.string.region))
                                // Inside run, this is the region section binding, so this@with is
                                // needed to hand the fragment to the click action.
                                // setOnClickListener replaces the previous listener, so repeated
                                // emissions leave only one.
                                contentLayout?.setOnClickListener(ClickActionListener(0, this@with))
                            }
                            binding?.priceFilter?.run {
                                textView28.setText(getString(R.string.housing_ad_price_filter_footer_text))
                                // addOnChangeListener appends, so the listener from the previous
                                // Loaded emission is removed before the new one is registered.
                                priceSliderListener?.let { rangeSliderWrapper.slider.removeOnChangeListener(it) }
                                // A fresh listener is built for each Loaded state and stored
                                // before it is added, so the removal step above can find it on the
                                // next emission.
                                val sliderListener = PriceRangeSliderListener(this@with)
                                priceSliderListener = sliderListener
                                rangeSliderWrapper.slider.addOnChangeListener(sliderListener)
                                // The checkbox handler is given both the fragment and the price
                                // filter binding that this run block is scoped to.
                                checkBox.setOnClickListener(CheckBoxClickListener(this@with, this))
                            }

                            // Both price inputs are capped at 13 characters.
                            filterBinding?.minPriceInput?.maxLength = 13
                            filterBinding?.maxPriceInput?.maxLength = 13
                            // Each value change builds a new handler object and invokes it with
                            // the new value. Assigning the lambda replaces any earlier one, so no
                            // handlers accumulate.
                            filterBinding?.minPriceInput?.valueChangedListener = { FragmentActionHandler(0, this).invoke(it) }
                            filterBinding?.maxPriceInput?.valueChangedListener = { HousingFilterCallback(0, this).invoke(it) }
                            // Focus changes on the two price inputs go to separate listener types,
                            // each bound to the fragment.
                            filterBinding?.minPriceInput?.setOnFocusChangeListener(MinPriceFocusListener(this))
                            filterBinding?.maxPriceInput?.setOnFocusChangeListener(MaxPriceFocusListener(this))

                            binding?.buildingTypeSection?.titleText?.setText(getString(R.string.building_type))
                            binding?.buildingTypeSection?.recyclerView?.let {
                                it setUpHorizontalList roomCountExpanded
                            }
                            roomCountExpanded.submitItems(
                                list = listOf(
                                    FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.ALL), getString(R.string.all)),
                                    FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.ONE), getString(R.string.housing_ad_filter_room_count_one)),
                                    FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.TWO), getString(R.string.housing_ad_filter_room_count_two)),
                                    FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.THREE), getString(R.string.housing_ad_filter_room_count_three)),
                                    FilterChipItem(HousingAdFilterItem.RoomCount(HousingRoomCount.FOUR_OR_MORE), getString(R.string.housing_ad_filter_room_count_four))
                                ),
                                initSelectedValue = state.selectedRoomFilter,
                            )
                            // Room-count chip selections are routed through a
                            // FragmentActionSupplier bound to this fragment.
                            roomCountExpanded.onSelection = FragmentActionSupplier(0, this)

                            binding?.sortingSection?.titleText?.setText(getString(R.string.available_rooms))
                            binding?.sortingSection?.recyclerView?.let {
                                it setUpHorizontalList buildingTypeExpanded
                            }
                            buildingTypeExpanded.submitItems(
                                list = listOf(
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.ALL), getString(R.string.all)),
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.BLOCK), getString(R.string.housing_ad_building_type_block)),
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.TERRACEBLOCK), getString(R.string.housing_ad_building_type_terrace_block)),
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.ROW), getString(R.string.housing_ad_building_type_row)),
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.HIGHRISE), getString(R.string.housing_ad_building_type_highrise)),
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.DETACH), getString(R.string.housing_ad_building_type_detach)),
                                    FilterChipItem(HousingAdFilterItem.BuildingType(HousingBuildingType.SMALL), getString(R.string.housing_ad_building_type_small)),
                                ),
                                initSelectedValue = state.buildingTypeFilter,
                            )
                            // Building-type chip selections are routed through a
                            // FragmentActionCallback bound to this fragment.
                            buildingTypeExpanded.onSelection = FragmentActionCallback(0, this)

                            // The reset button gets a FragmentClickListener with argument 1, wired
                            // again on every Loaded emission.
                            binding?.resetButton?.setOnClickListener(FragmentClickListener(this, 1))
                        }
                    }
                    BrideDexFilterState.Initial -> Unit
                }
            }

            else -> {
                // Every category other than 0 and 1 lands here, so the item must be a SubmitResult
                // and the fragment a ZallaTraReportInterestFragment.
                val result = item as SubmitResult
                // navigator, navArgs, binding and showSnackbar below all resolve against the
                // report-interest fragment.
                with(fragment as ZallaTraReportInterestFragment) {
                    when (result) {
                        is SubmitResult.Reset -> {
                            // Reset turns the button's loading indicator on; Error and Succeeded
                            // turn it off.
                            binding?.viewButton?.loading = true
                        }
                        is SubmitResult.Error -> {
                            // This event requires navArgs.title and navArgs.projectId to be
                            // non-null, because the !! operators throw otherwise. A missing
                            // groupId is sent as an empty string, and error_code is the name of
                            // the nested error code value.
                            navigator.logEvent(
                                AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_FAILURE,
                                mapOf(
                                    "project_name" to navArgs.title!!,
                                    "project_id" to navArgs.projectId!!,
                                    "error_code" to result.errorCode.errorCode.name,
                                    "group_id" to (navArgs.groupId ?: "")
                                )
                            )
                            // Turning the loading indicator off before navigating leaves the
                            // button in a clickable state if the screen is shown again.
                            binding?.viewButton?.loading = false
                            // Error and Pending build their navigation options the same way, and
                            // both go to the same finished destination.
                            val options = navOptions { NavFilterLambda(0).invoke(this) }
                            // The error code travels to the finished destination as obosLeadError,
                            // so that destination receives the failure reason.
                            findNavController().navigateIfActionExists(
                                directions = ActionToReportInterestFinished(obosLeadError = result.errorCode),
                                navOptions = options,
                            )
                        }
                        is SubmitResult.Pending -> {
                            // Both analytics calls run only when title and projectId are present,
                            // but the navigation below runs either way. This branch never changes
                            // the button's loading flag.
                            if (navArgs.title != null && navArgs.projectId != null) {
                                val amplitude = ObosMedlemApplication.amplitude
                                // For example, with a project id and title set but groupId null,
                                // the filter below leaves two entries in the Amplitude map.
                                val params = arrayOf(
                                    Pair(Analytics.AnalyticsParam.ProjectId, navArgs.projectId),
                                    Pair(Analytics.AnalyticsParam.ProjectName, navArgs.title),
                                    Pair(Analytics.AnalyticsParam.GroupId, navArgs.groupId),
                                )
                                // only parameters that have a value are tracked
                                Analytics.track(
                                    amplitude,
                                    Analytics.AnalyticsEvent.OnhProjectInterestSignupSuccess,
                                    params.filter { it.second != null }.toMap(),
                                )
                                // The same success is also logged through the navigator. The !!
                                // operators depend on the null check above, and a null groupId
                                // becomes an empty string here, whereas it is dropped entirely
                                // from the Amplitude map.
                                navigator.logEvent(
                                    AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_SUCCESS,
                                    mapOf(
                                        "project_id" to navArgs.projectId!!,
                                        "project_name" to navArgs.title!!,
                                        "group_id" to (navArgs.groupId ?: "")
                                    )
                                )
                            }

                            // Pending passes a null errorCode, unlike Error, which passes the
                            // result's errorCode.
                            val options = navOptions { NavFilterLambda(0).invoke(this) }
                            // Unlike the Error branch, this passes the directions and options
                            // positionally.
                            val action = ActionToReportInterestFinished(obosLeadError = null)
                            findNavController().navigateIfActionExists(action, options)
                        }
                        is SubmitResult.Succeeded -> {
                            // Succeeded does not navigate. It clears the loading indicator and
                            // shows a non-error snackbar on the root view, so the user stays on
                            // this screen.
                            binding?.viewButton?.loading = false
                            showSnackbar(
                                view = binding?.root,
                                message = getString(R.string.context_other_projects_success),
                                duration = -1,
                                error = false,
                            )
                        }
                    }
                }
            }
        }
    }
}
