package app.filter.listeners

import android.view.View

import androidx.lifecycle.Observer

import app.callbacks.LoginStateHandler
import app.callbacks.SwitchSupplierTwo
import app.callbacks2.FragmentClickListener
import app.callbacks2.FragmentActionHandler
import app.callbacks2.SettingsClickListener
import app.collections.FirstValueHelper
import app.housing.ui.HousingCallbacks
import app.bridedex.FragmentActionCallback
import app.talvavio.ProjectFilterState

import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

/**
 * Builds the filter screen from ProjectFilterState. Any state other than Loaded, including null,
 * leaves the view unchanged.
 */
class FilterStateObserver(private val fragment: ZallaTraFilterFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The nullable cast allows null but throws for any other type.
        val it = t as ProjectFilterState?
        if (it is ProjectFilterState.Loaded) {
            val loaded = it
            val binding = fragment.binding
            val purchaseModels = loaded.purchaseModels
            // With zero or one purchase model there is no choice, so the card and its panel are
            // hidden.
            if (purchaseModels.isEmpty() || purchaseModels.size == 1) {
                binding?.thirdCard?.rootView?.setVisibility(View.GONE)
                binding?.secondPanel?.rootView?.setVisibility(View.GONE)
            } else {
                val c = binding?.thirdCard
                if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) {
                    binding?.secondPanel?.rootView?.setVisibility(View.GONE)
                    binding?.thirdCard?.rootView?.setVisibility(View.GONE)
                } else {
                    c?.titleText?.setText(fragment.P(2131952285))
                    val adapterR = fragment.selectedRegionsAdapter
                    c?.recyclerView?.let {
                        ZallaTraFilterFragment.setupRecyclerView(
                            it,
                            adapterR
                        )
                    }
                    adapterR.onSelectionChanged = FragmentActionCallback(6, fragment)

                    val selectedPurchaseModelFilter = loaded.selectedPurchaseModelFilter
                    adapterR.submit(purchaseModels, selectedPurchaseModelFilter)
                    c?.recyclerView?.let {
                        // indexOfFirst gives -1 when the first selected model is not among the
                        // adapter items.
                        val index =
                            adapterR.items.indexOfFirst { it == FirstValueHelper.first(selectedPurchaseModelFilter) }
                        it.j0(index)
                    }
                }
            }

            val priceFilter = binding?.priceFilter
            priceFilter?.footerText?.setText(fragment.P(2131952286))

            val priceRangeBinding = priceFilter?.rangeSlider
            priceRangeBinding?.apply {
                slider?.I?.add(PriceRangeSliderListener(fragment))
            }

            val inputLayout = fragment.includeBinding
            inputLayout?.apply {
                group?.visibility = View.GONE

                // The max price input is limited to 13 characters.
                maxPriceInput?.setMaxLength(13)
                minPriceInput?.valueChangedListener = HousingCallbacks(2, fragment)
                minPriceInput?.setOnFocusChangeListener(MinPriceFocusListener(fragment))
                maxPriceInput?.valueChangedListener = LoginStateHandler(5, fragment)
                maxPriceInput?.setOnFocusChangeListener(MaxPriceFocusListener(fragment))
            }

            binding?.summaryPanel?.titleText?.setText(fragment.P(2131952114))
            binding?.summaryPanel?.contentLayout?.setOnClickListener(
                FragmentClickListener(
                    1,
                    fragment
                )
            )

            val housingTypes = loaded.housingTypes
            // Same rule as purchase models: zero or one housing type hides the card and its panel.
            if (housingTypes.isEmpty() || housingTypes.size == 1) {
                binding?.firstCard?.rootView?.setVisibility(View.GONE)
                binding?.firstPanel?.rootView?.setVisibility(View.GONE)
            } else {
                val c = binding?.firstCard
                c?.titleText?.setText(fragment.P(2131952284))
                val adapterHT = fragment.housingTypesAdapter
                c?.recyclerView?.let {
                    ZallaTraFilterFragment.setupRecyclerView(
                        it,
                        adapterHT
                    )
                }
                adapterHT.onSelectionChanged = FragmentActionHandler(4, fragment)

                val selectedHousingTypes = loaded.selectedHousingTypes
                adapterHT.submit(housingTypes, selectedHousingTypes)
                c?.recyclerView?.let {
                    val index =
                        adapterHT.items.indexOfFirst { it == FirstValueHelper.first(selectedHousingTypes) }
                    it.j0(index)
                }
            }

            // The room card is always shown, even with zero or one option, unlike the other two
            // cards.
            val c = binding?.secondCard
            c?.titleText?.setText(fragment.P(2131951999))
            val adapterF = fragment.featuresAdapter
            c?.recyclerView?.let { ZallaTraFilterFragment.setupRecyclerView(it, adapterF) }
            adapterF.onSelectionChanged = SwitchSupplierTwo(3, fragment)

            val numberOfRooms = loaded.numberOfRooms
            val selectedNumberOfRooms = loaded.selectedNumberOfRooms
            adapterF.submit(numberOfRooms, selectedNumberOfRooms)
            c?.recyclerView?.let {
                // -1 when the first selected room count is not in the adapter.
                val index = adapterF.items.indexOfFirst { it == FirstValueHelper.first(selectedNumberOfRooms) }
                it.j0(index)
            }

            binding?.buttonBar?.setOnClickListener(SettingsClickListener(3, fragment))
            binding?.cancelButton?.setOnClickListener(NavigateUpClickListener(fragment))
            // Type 0 runs the reset-and-filter branch of FilterClickListener.
            binding?.okButton?.setOnClickListener(FilterClickListener(0, fragment))
        }
    }
}
