/*
 * Redraws the housing project filter screen from each Loaded filter state and wires its controls
 * back to the fragment's view model. Purchase models, housing types and room counts go into the
 * fragment's adapters. A selection change in any of them writes that adapter's selection to the
 * view model and calls the fragment's debouncer, which takes filtering from there. Price edits
 * flow from the slider listener and the min and max inputs into fragment.minPrice and
 * fragment.maxPrice, and the focus listeners then push those values to the view model. Every
 * Loaded emission rebuilds this wiring, and each assignment replaces the previous callback.
 */
package app.filter.listeners

import android.view.View

import androidx.lifecycle.Observer

import androidx.navigation.fragment.findNavController
import app.deeplink.AppUtils
import app.talvavio.ProjectFilterState

import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

class FilterStateObserver(private val fragment: ZallaTraFilterFragment) : Observer<Any?> {
    /**
     * Kept between emissions so the slider listener added for the previous Loaded state can be
     * removed before a new one is added.
     */
    private var priceSliderListener: PriceRangeSliderListener? = null

    override fun onChanged(t: Any?) {
        // A null value or any state other than Loaded leaves the screen unchanged; a value of
        // another type throws on this cast.
        val it = t as ProjectFilterState?
        if (it is ProjectFilterState.Loaded) {
            val loaded = it
            val binding = fragment.binding
            val purchaseModels = loaded.purchaseModels
            // With zero or one purchase model there is nothing to choose, so the section and its
            // spacer are hidden; two or more show the list.
            if (purchaseModels.isEmpty() || purchaseModels.size == 1) {
                binding?.bottomSection?.rootView?.setVisibility(View.GONE)
                binding?.verticalSpacer3?.rootView?.setVisibility(View.GONE)
            } else {
                val c = binding?.bottomSection
                if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) {
                    binding?.verticalSpacer3?.rootView?.setVisibility(View.GONE)
                    binding?.bottomSection?.rootView?.setVisibility(View.GONE)
                } else {
                    c?.titleText?.setText(fragment.getString(2131952285))
                    val adapterR = fragment.selectedRegionsAdapter
                    c?.recyclerView?.let {
                        ZallaTraFilterFragment.setupRecyclerView(
                            it,
                            adapterR
                        )
                    }
                    adapterR.onSelectionChanged = {
                        // The purchase models are copied to the view model before the debounced
                        // filtering runs.
                        fragment.viewModel.selectedGroupFilters = adapterR.selectedItems()
                        fragment.debouncer.trigger()
                    }

                    val selectedPurchaseModelFilter = loaded.selectedPurchaseModelFilter
                    adapterR.submit(purchaseModels, selectedPurchaseModelFilter)
                    // Scrolls to the first selected purchase model so the current choice is on
                    // screen.
                    c?.recyclerView?.let {
                        val index =
                            adapterR.items.indexOfFirst { it == selectedPurchaseModelFilter.first() }
                        it.scrollToPosition(index)
                    }
                }
            }

            val priceFilter = binding?.priceFilterContainer
            priceFilter?.textView28?.setText(fragment.getString(2131952286))

            val priceRangeBinding = priceFilter?.rangeSliderWrapper
            priceRangeBinding?.apply {
                // The listener from the previous Loaded emission is removed before the new one is
                // added.
                priceSliderListener?.let { slider.removeOnChangeListener(it) }
                // Without that removal, each Loaded emission would stack one more listener, and a
                // single slider move would update the price range several times.
                priceSliderListener = PriceRangeSliderListener(fragment).also { slider.addOnChangeListener(it) }
            }

            val inputLayout = fragment.includeBinding
            inputLayout?.apply {
                obosPriceInputGroup.visibility = View.GONE

                maxPriceInput.maxLength = 13
                // Typing changes only the fragment's minPrice: digit-free text means 0, otherwise
                // the text left after removing digitsFilter matches is parsed as a Long and the
                // field is redrawn as kroner. MinPriceFocusListener later hands the value to the
                // view model.
                minPriceInput.valueChangedListener = { fromPriceText ->
                    if (!AppUtils.hasNumber(fromPriceText)) {
                        fragment.minPrice = 0L
                    } else {
                        val minPrice = fragment.digitsFilter.replace(fromPriceText, "").toLong()
                        fragment.minPrice = minPrice
                        minPriceInput.setFormattedText(AppUtils.formatKroner(minPrice))
                    }
                }
                minPriceInput.setOnFocusChangeListener(MinPriceFocusListener(fragment))
                // As with the min input, typing only sets fragment.maxPrice; digit-free text gives
                // 10,000,000 here, while MaxPriceFocusListener sets Long.MAX_VALUE for the same
                // text.
                maxPriceInput.valueChangedListener = { newText ->
                    // Text without a digit leaves the input text as it is.
                    if (!AppUtils.containsDigit(newText)) {
                        fragment.maxPrice = 10000000L
                    } else {
                        fragment.maxPrice = fragment.digitsFilter.replace(newText, "").toLong()
                        maxPriceInput.setFormattedText(AppUtils.formatKroner(fragment.maxPrice))
                    }
                }
                maxPriceInput.setOnFocusChangeListener(MaxPriceFocusListener(fragment))
            }

            binding?.viewAnnouncementContainer?.summaryLabel?.setText(fragment.getString(2131952114))
            // Tapping the summary navigates with the select-region action through
            // AppUtils.navigateIfDestinationExists.
            binding?.viewAnnouncementContainer?.summary?.setOnClickListener {
                AppUtils.navigateIfDestinationExists(fragment.findNavController(), R.id.action_housingProjectFilterFragment_to_selectRegionFragment)
            }

            val housingTypes = loaded.housingTypes
            // The top section follows the same rule and shows only with two or more housing types.
            if (housingTypes.isEmpty() || housingTypes.size == 1) {
                binding?.topSection?.rootView?.setVisibility(View.GONE)
                binding?.verticalSpacer2?.rootView?.setVisibility(View.GONE)
            } else {
                val c = binding?.topSection
                c?.titleText?.setText(fragment.getString(2131952284))
                val adapterHT = fragment.housingTypesAdapter
                c?.recyclerView?.let {
                    ZallaTraFilterFragment.setupRecyclerView(
                        it,
                        adapterHT
                    )
                }
                // The housing type selection goes to selectedSalesCardFilters before the debounced
                // filtering runs.
                adapterHT.onSelectionChanged = {
                    fragment.viewModel.selectedSalesCardFilters = adapterHT.selectedItems()
                    fragment.debouncer.trigger()
                }

                val selectedHousingTypes = loaded.selectedHousingTypes
                adapterHT.submit(housingTypes, selectedHousingTypes)
                c?.recyclerView?.let {
                    val index =
                        adapterHT.items.indexOfFirst { it == selectedHousingTypes.first() }
                    it.scrollToPosition(index)
                }
            }

            // Unlike the top and bottom sections, the middle section has no size check and is
            // always filled.
            val c = binding?.middleSection
            c?.titleText?.setText(fragment.getString(2131951999))
            val adapterF = fragment.featuresAdapter
            c?.recyclerView?.let { ZallaTraFilterFragment.setupRecyclerView(it, adapterF) }
            adapterF.onSelectionChanged = {
                // Only the first selected room count is used as the filter.
                fragment.viewModel.selectedSalesTypeFilter = adapterF.selectedItems().first()
                fragment.debouncer.trigger()
            }

            val numberOfRooms = loaded.numberOfRooms
            val selectedNumberOfRooms = loaded.selectedNumberOfRooms
            adapterF.submit(numberOfRooms, selectedNumberOfRooms)
            c?.recyclerView?.let {
                val index = adapterF.items.indexOfFirst { it == selectedNumberOfRooms.first() }
                it.scrollToPosition(index)
            }

            binding?.verticalLayout?.setOnClickListener {
                // Clears focus on both price inputs, so a typed price is committed.
                listOfNotNull(fragment.includeBinding?.minPriceInput, fragment.includeBinding?.maxPriceInput).forEach { it.clearFocus() }
            }
            // Cancel only navigates up and does not touch the view model.
            binding?.cancelButton?.setOnClickListener(NavigateUpClickListener(fragment))
            // OK uses FilterClickListener type 0, which resets every filter in the view model to
            // its default and runs doFilter.
            binding?.okButton?.setOnClickListener(FilterClickListener(0, fragment))
        }
    }
}
