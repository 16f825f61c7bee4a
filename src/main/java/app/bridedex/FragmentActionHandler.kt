/*
 * Dispatches one of several screens' callbacks by an integer kind. Kinds 0 to 4 handle, in order,
 * a minimum price text, a restart into onboarding, a benefit navigation, an article navigation and
 * a documents state. Every other kind lays out the sales assignments filter dialog from a UI
 * state. The constructor's target is cast to whatever type the chosen branch needs, so each kind
 * must be paired with a matching target and value, or the cast throws ClassCastException. invoke
 * always returns Unit, so the handler fits wherever a value-returning lambda is expected.
 */
package app.bridedex

import android.content.Intent
import androidx.navigation.fragment.findNavController
import android.view.View
import app.ui.actions.FragmentActionSupplier
import app.base.BaseToolbarFragment
import app.housing.listeners.MultiCallback
import app.housing.observers.ClickHandler
import app.deeplink.AppUtils
import app.filter.listeners.FilterClickListener
import app.melvolin.InvoiceCallback
import app.callbacks2.DeferredAction
import app.callbacks2.FragmentSupplier
import app.callbacks2.ScreenResultCallback
import app.injection.ArticleDestination
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.scenes.benefits.ArticleFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.DocumentsState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsUiState
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import prinotro.MaxPriceFocusListener
import prinotro.MinPriceFocusListener
import prinotro.PriceSliderListener
import prinotro.ResetFiltersClickListener

/**
 * Callbacks shared by several screens; [kind] selects the behaviour and [target] is the object it works on.
 */
class FragmentActionHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    /**
     * The value's type depends on kind: a String for kinds 0, 2 and 3, a DocumentsState for kind
     * 4, and a SalesAssignmentsUiState otherwise. These casts are non-null, so a null value
     * throws.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fromPriceText = value as String
                val fragment = target as HousingFilterFragment
                // Text with no digit at all, such as an empty field, resets the minimum to 0 and
                // leaves the input text as it was typed.
                if (!AppUtils.containsDigit(fromPriceText)) {
                    fragment.minPrice = 0L
                } else {
                    // Characters matched by numberFromTextRegex are removed and the rest is parsed
                    // as a Long. The same number is then written back through formatKroner, so the
                    // field shows the formatted amount.
                    val parsed = java.lang.Long.parseLong(
                        fragment.numberFromTextRegex.replace(fromPriceText, "")
                    )
                    fragment.minPrice = parsed
                    val binding = fragment.binding
                    val formatted = AppUtils.formatKroner(parsed)
                    binding?.priceFilter?.minPriceInput?.setFormattedText(formatted)
                }
            }
            1 -> {
                val fragment = target as BaseToolbarFragment
                val intent = Intent(fragment.requireActivity(), OnboardingActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts onboarding as the root of a fresh task
                // and drops every activity of the current task, so Back cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.requireActivity().startActivity(intent)
                // Passing zero for both animation resources makes the switch happen with no
                // transition, and finish then closes the current activity as well.
                fragment.requireActivity().overridePendingTransition(0, 0)
                fragment.requireActivity().finish()
            }
            2 -> {
                // The target is a function that takes the benefit text; its result is ignored.
                @Suppress("UNCHECKED_CAST")
                val onNavigateToBenefit = target as (String) -> Any?
                onNavigateToBenefit(value as String)
            }
            3 -> {
                val text = value as String
                val fragment = target as ArticleFragment
                // The article text becomes the destination's first argument, and null is passed as
                // its second.
                fragment.findNavController().navigate(ArticleDestination(text, null))
            }
            4 -> {
                val documentsState = value as DocumentsState
                val fragment = target as ElteLinDetailFragment
                // Any subtype other than DocumentsEmpty and Regular ends in
                // NoWhenBranchMatchedException.
                when (documentsState) {
                    is DocumentsState.DocumentsEmpty -> {
                        fragment.binding?.documentsTitle?.let { AppUtils.hide(it) }
                        fragment.binding?.documentsLayout?.let { AppUtils.hide(it) }
                    }
                    is DocumentsState.Regular -> {
                        // A null documentAdapter skips both the documents and theme, but
                        // the layout is still shown.
                        fragment.documentAdapter?.apply {
                            // The whole list is replaced, and notifyDataSetChanged redraws every
                            // row because no finer-grained change is reported.
                            documents = documentsState.documents
                            notifyDataSetChanged()
                        }
                        fragment.documentAdapter?.apply {
                            theme = documentsState.theme
                        }
                        // The layout is shown here, and the title hidden by DocumentsEmpty is
                        // made visible again.
                        fragment.binding?.documentsTitle?.let { AppUtils.show(it) }
                        fragment.binding?.documentsLayout?.let { AppUtils.show(it) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val salesAssignmentsUiState = value as SalesAssignmentsUiState
                val fragment = target as SalesAssignmentsFilterDialogFragment
                // Only a Loaded state builds the dialog; any other state returns without touching
                // the views.
                if (salesAssignmentsUiState is SalesAssignmentsUiState.Loaded) {
                    val priceFilter = fragment.binding?.priceFilter
                    priceFilter?.textView28?.text = fragment.getString(2131952826)
                    priceFilter?.rangeSliderWrapper?.slider?.let { slider ->
                        slider.addOnChangeListener(PriceSliderListener(fragment))
                    }

                    // The footer's price input group is hidden, and the maximum price input is
                    // limited to 13 characters.
                    fragment.footerBinding?.obosPriceInputGroup?.visibility = View.GONE
                    fragment.footerBinding?.maxPriceInput?.maxLength = 13

                    val minPriceFooter = fragment.footerBinding
                    // Each footer input gets both a change callback and a focus listener, all
                    // bound to this fragment.
                    minPriceFooter?.minPriceInput?.valueChangedListener = { MultiCallback(7, fragment)(it) }
                    minPriceFooter?.minPriceInput?.setOnFocusChangeListener(MinPriceFocusListener(fragment))

                    val maxPriceFooter = fragment.footerBinding
                    maxPriceFooter?.maxPriceInput?.valueChangedListener = { InvoiceCallback(2, fragment)(it) }
                    maxPriceFooter?.maxPriceInput?.setOnFocusChangeListener(MaxPriceFocusListener(fragment))

                    // Observing with viewLifecycleOwner ties the observer to the dialog's view, so
                    // it is removed when that view is destroyed.
                    fragment.viewModel.loadingEvent.observe(fragment.viewLifecycleOwner) { ScreenResultCallback(4, fragment).invoke(it) }

                    val loadedState = salesAssignmentsUiState
                    val housingTypes = loadedState.housingTypes

                    // The housing type card appears only when there are two or more types. With
                    // none, or with exactly one, there is nothing to choose, so both the card and
                    // its plain variant are hidden.
                    if (!housingTypes.isEmpty() && housingTypes.size != 1) {
                        val includedCard = fragment.binding?.secondCard
                        includedCard?.titleText?.text = fragment.getString(2131952284)

                        val adapter = fragment.secondOptionAdapter
                        includedCard?.recyclerView?.let { rv ->
                            ZallaTraFilterFragment.setupRecyclerView(rv, adapter)
                        }

                        // The selection callback is set before submit, which receives all housing
                        // types together with the selected ones.
                        adapter.onSelectionChanged = { FragmentSupplier(4, fragment)() }
                        val list = loadedState.selectedHousingTypes
                        adapter.submit(housingTypes, list)

                        // indexOfFirst gives -1 when no item equals the value, and that -1 is
                        // passed to scrollToPosition unchanged.
                        includedCard?.recyclerView?.let { rv ->
                            val index = adapter.items.indexOfFirst { it == list.first() }
                            rv.scrollToPosition(index)
                        }
                    } else {
                        fragment.binding?.secondCard?.root?.visibility = View.GONE
                        fragment.binding?.secondPlain?.root?.visibility = View.GONE
                    }

                    // Unlike the other two cards, the room count card has no size check and is set
                    // up for every Loaded state.
                    val includedCard2 = fragment.binding?.thirdCard
                    includedCard2?.titleText?.text = fragment.getString(2131951999)

                    val adapter2 = fragment.thirdOptionAdapter
                    includedCard2?.recyclerView?.let { rv ->
                        ZallaTraFilterFragment.setupRecyclerView(rv, adapter2)
                    }

                    adapter2.onSelectionChanged = { FragmentActionSupplier(7, fragment)() }
                    val list2 = loadedState.numberOfRooms
                    val list3 = loadedState.selectedNumberOfRooms
                    adapter2.submit(list2, list3)

                    includedCard2?.recyclerView?.let { rv ->
                        val index = adapter2.items.indexOfFirst { it == list3.first() }
                        rv.scrollToPosition(index)
                    }

                    val list4 = loadedState.purchaseModels
                    // Purchase models follow the same rule as housing types: with fewer than two,
                    // the first card and its plain variant are hidden.
                    if (!list4.isEmpty() && list4.size != 1) {
                        val binding3 = fragment.binding
                        val firstCard = binding3?.firstCard

                        // The purchase model filter is not shown in the Swedish app
                        if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) {
                            binding3?.firstPlain?.root?.visibility = View.GONE
                            fragment.binding?.firstCard?.root?.visibility = View.GONE
                        } else {
                            firstCard?.titleText?.text = fragment.getString(2131952285)

                            val adapter3 = fragment.firstOptionAdapter
                            firstCard?.recyclerView?.let { rv ->
                                ZallaTraFilterFragment.setupRecyclerView(rv, adapter3)
                            }

                            // As with the other cards, the callback is attached before the models
                            // and the selected filter are submitted, and the list then scrolls to
                            // the first selected model.
                            adapter3.onSelectionChanged = { DeferredAction(6, fragment)() }
                            val list5 = loadedState.selectedPurchaseModelFilter
                            adapter3.submit(list4, list5)

                            firstCard?.recyclerView?.let { rv ->
                                val index = adapter3.items.indexOfFirst { it == list5.first() }
                                rv.scrollToPosition(index)
                            }
                        }
                    } else {
                        fragment.binding?.firstCard?.root?.visibility = View.GONE
                        fragment.binding?.firstPlain?.root?.visibility = View.GONE
                    }

                    // The layout, the reset button and the second button get their click handlers
                    // last, after every card has been filled.
                    fragment.binding?.constraintLayout?.setOnClickListener(FilterClickListener(1, fragment))

                    fragment.binding?.textView?.text = fragment.getString(2131952811)

                    fragment.binding?.firstButton?.setOnClickListener(ResetFiltersClickListener(fragment))

                    fragment.binding?.secondButton?.setOnClickListener(ClickHandler(2, fragment))
                }
            }
        }
        return Unit
    }
}
