/*
 * Runs a bottom-sheet filter for sales assignments whose choices live in a view model shared
 * across its navigation graph. `onCreateView` binds the layout by hand, and `onViewCreated`
 * registers observers for the price range and the filter state, wires the buttons and the price
 * inputs, and then hands the filter state from the arguments to the view model. Each filter-state
 * update rebuilds three option cards. Their adapters copy a selection into the view model and
 * start the debounced `filterAssignments`. The price inputs and the slider are handled by listener
 * objects that receive this fragment.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.IncludedCardBinding
import app.bindings.PlainViewBinding
import app.bindings.PriceFilterBinding
import bindings.SalesAssignmentsFilterBinding
import app.ui.components.ButtonAlign
import app.ui.decoration.OrientedSpacingDecoration
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import filters.FilterAdapter
import app.deeplink.AppUtils
import app.filter.listeners.FilterClickListener
import no.talvevex.obosapp.models.zallatra.PriceRange
import prinotro.BottomSheetShowListener
import prinotro.FilterDialogDelegate
import prinotro.MaxPriceFocusListener
import prinotro.MinPriceFocusListener
import prinotro.PriceSliderListener
import prinotro.ResetFiltersClickListener
import prinotro.SalesAssignmentsFilterDialogFragmentArgs
import zallatra.list.FilterItem
import app.deeplink.ThrottledRunner

class SalesAssignmentsFilterDialogFragment : FilterDialogDelegate() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; every user of it checks for null
     * first.
     */
    var binding: SalesAssignmentsFilterBinding? = null
    /**
     * The same `PriceFilterBinding` object that `binding` holds as its price filter, kept
     * separately for `bindPriceFilter`.
     */
    var footerBinding: PriceFilterBinding? = null

    /**
     * Scoped to the `salesassignments` navigation graph. It is shared with the other screens in
     * that graph and outlives this dialog.
     */
    val viewModel: SalesAssignmentsViewModel by navGraphViewModels(R.id.salesassignments) {
        defaultViewModelProviderFactory
    }

    private val args: SalesAssignmentsFilterDialogFragmentArgs by navArgs()
    /**
     * One adapter per card, kept for the fragment's life and bound again on every filter-state
     * update; only the third one is created without sub-options.
     */
    val firstOptionAdapter = FilterAdapter(useSubOption = true)
    val secondOptionAdapter = FilterAdapter(useSubOption = true)
    val thirdOptionAdapter = FilterAdapter(useSubOption = false)
    /**
     * Matches any single non-digit character; replacing the matches with "" turns "1 500 000 kr"
     * into "1500000".
     */
    val digitsFilter = Regex("[^\\d]")
    /**
     * Calls within 200 ms are merged into one; the homes are filtered again with the current
     * choices.
     */
    val debouncer = ThrottledRunner(200L) {
        // Runs with whatever selections have been copied to the view model when the delay ends.
        viewModel.filterAssignments()
    }

    /**
     * The price inputs, whose focus is cleared by a tap outside them.
     */
    val lazyHelper = lazy { listOf(footerBinding?.minPriceInput, footerBinding?.maxPriceInput) }
    /**
     * Both start at these values and are overwritten with the maximum and minimum price each time
     * a price range arrives.
     */
    var toDate: Long = 10_000_000L
    var fromDate: Long = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is returned, so it is in place before the dialog
        // is first shown.
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in `onCreate`, before `onCreateDialog` builds the dialog, so the dialog gets this
        // style and theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_AppBridge)
    }

    // Binds the layout's required views and fails with the name of the first one missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the dialog adds the returned root itself.
        val view = inflater.inflate(2131492956, container, false)
        // `id` always holds the lookup in progress, so when a lookup fails the error below names
        // that view.
        var id = 2131296449
        val firstButton = ViewBindings.findChildViewById<Button>(view, id)
        if (firstButton != null) {
            id = 2131296509
            val secondButton = ViewBindings.findChildViewById<Button>(view, id)
            if (secondButton != null) {
                id = 2131296512
                val viewButton = ViewBindings.findChildViewById<ViewButton>(view, id)
                if (viewButton != null) {
                    id = 2131296586
                    // This child only has to exist; the binding receives the root instead.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                        // The root has to be a ConstraintLayout, otherwise this cast throws
                        // `ClassCastException`, and it fills two places in the binding.
                        val layout = view as ConstraintLayout
                        id = 2131296692
                        val textView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textView != null) {
                            id = 2131296865
                            // This view, the next one and the scroll view are only checked for
                            // presence and are not kept.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = 2131296894
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = 2131297002
                                    if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                        id = 2131297494
                                        val firstPlainView = ViewBindings.findChildViewById<View>(view, id)
                                        if (firstPlainView != null) {
                                            // The plain views are wrapped directly, while the
                                            // cards and the price filter go through `bind`.
                                            val firstPlain = PlainViewBinding(firstPlainView)
                                            id = 2131297495
                                            // Checked for presence only; the view with the next ID
                                            // becomes the second divider.
                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                id = 2131297496
                                                val secondPlainView = ViewBindings.findChildViewById<View>(view, id)
                                                if (secondPlainView != null) {
                                                    val secondPlain = PlainViewBinding(secondPlainView)
                                                    id = 2131297498
                                                    val firstCardView = ViewBindings.findChildViewById<View>(view, id)
                                                    if (firstCardView != null) {
                                                        val firstCard = IncludedCardBinding.bind(firstCardView)
                                                        id = 2131297499
                                                        val secondCardView = ViewBindings.findChildViewById<View>(view, id)
                                                        if (secondCardView != null) {
                                                            val secondCard = IncludedCardBinding.bind(secondCardView)
                                                            id = 2131297500
                                                            val thirdCardView = ViewBindings.findChildViewById<View>(view, id)
                                                            if (thirdCardView != null) {
                                                                val thirdCard = IncludedCardBinding.bind(thirdCardView)
                                                                id = 2131297502
                                                                val priceFilterView = ViewBindings.findChildViewById<View>(view, id)
                                                                if (priceFilterView != null) {
                                                                    val priceFilter = PriceFilterBinding.bind(priceFilterView)
                                                                    binding = SalesAssignmentsFilterBinding(
                                                                        layout, firstButton, secondButton, viewButton,
                                                                        layout, textView, firstPlain, secondPlain,
                                                                        firstCard, secondCard, thirdCard, priceFilter,
                                                                    )
                                                                    // Stored only after every lookup succeeded, so the
                                                                    // two fields are either both set or both null.
                                                                    footerBinding = priceFilter
                                                                    return layout
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `getResourceName` turns the last ID tried into its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Both are cleared before `super`, so nothing keeps the destroyed views.
        footerBinding = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so these observers stop at `onDestroyView` and are
        // registered again for a new view.
        viewModel.priceRange.observe(viewLifecycleOwner, ::bindPriceFilter)
        viewModel.filterState.observe(viewLifecycleOwner, ::bindFilterState)
        setupButtonBehavior()
        val newFilterState = args.filterState
        // Every time the view is created, the filter state from the navigation arguments is handed
        // to the shared view model.
        viewModel.applyFilter(newFilterState)
    }

    /**
     * Copies the chosen housing types to the view model and filters again, debounced.
     */
    fun createFilter() {
        // Only the housing types are copied here; the other cards copy their own choices through
        // `bindCard`.
        viewModel.selectedHousingTypes = secondOptionAdapter.selectedItems()
        debouncer.trigger()
    }

    private fun setupButtonBehavior() {
        binding?.apply {
            viewButton.apply {
                text = getString(R.string.applyFilters)
                align = ButtonAlign.FULL_WIDTH
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                // The homes are already filtered behind the sheet, so showing them only closes it.
                onClick = { findNavController().popBackStack() }
                    }
            // The reset listener receives the fragment, so it can reach the view model and the
            // adapters.
            firstButton.setOnClickListener(ResetFiltersClickListener(this@SalesAssignmentsFilterDialogFragment))
            // Closes the sheet without resetting anything, like the apply button; the choices stay
            // in the view model.
            secondButton.setOnClickListener { findNavController().popBackStack() }
            constraintLayout.setOnClickListener(FilterClickListener(1, this@SalesAssignmentsFilterDialogFragment))
            priceFilter.minPriceInput.setOnFocusChangeListener(MinPriceFocusListener(this@SalesAssignmentsFilterDialogFragment))
            priceFilter.maxPriceInput.setOnFocusChangeListener(MaxPriceFocusListener(this@SalesAssignmentsFilterDialogFragment))
            // Limits only the maximum price input to 13 characters.
            priceFilter.maxPriceInput.maxLength = 13
            priceFilter.obosPriceInputGroup.visibility = View.GONE
            // Slider changes go to a listener that receives this fragment; the inputs above get
            // their focus listeners the same way.
            priceFilter.rangeSliderWrapper.slider.addOnChangeListener(PriceSliderListener(this@SalesAssignmentsFilterDialogFragment))
        }
    }

    /**
     * Shows the choices of each card; a card with one choice or none is hidden, except the rooms.
     */
    private fun bindFilterState(filterState: SalesAssignmentsUiState) {
        // Any state other than `Loaded` is ignored, so the cards keep what they last showed.
        val loaded = filterState as? SalesAssignmentsUiState.Loaded ?: return
        val binding = binding ?: return
        // The purchase models and the housing types each come with a divider, so each can be
        // hidden when it has one option or none.
        bindCard(binding.firstCard, firstOptionAdapter, 2131952285, loaded.purchaseModels, loaded.selectedPurchaseModelFilter, binding.firstPlain) {
            viewModel.selectedPurchaseModels = firstOptionAdapter.selectedItems()
        }
        bindCard(binding.secondCard, secondOptionAdapter, 2131952284, loaded.housingTypes, loaded.selectedHousingTypes, binding.secondPlain) {
            viewModel.selectedHousingTypes = secondOptionAdapter.selectedItems()
        }
        // With no divider the rooms card is never hidden, even when it has no options.
        bindCard(binding.thirdCard, thirdOptionAdapter, 2131951999, loaded.numberOfRooms, loaded.selectedNumberOfRooms, null) {
            // The rooms filter takes one value, the first selected item, so `first()` throws if
            // the adapter reports no selection.
            viewModel.selectedRooms = thirdOptionAdapter.selectedItems().first()
        }
    }

    private fun bindCard(
        card: IncludedCardBinding,
        adapter: FilterAdapter,
        title: Int,
        items: List<FilterItem>,
        selected: List<FilterItem>,
        divider: PlainViewBinding?,
        onSelection: () -> Unit,
    ) {
        // For example, two housing types keep the card, but one or none hides both the card and
        // its divider.
        if (divider != null && items.size <= 1) {
            card.rootView.visibility = View.GONE
            divider.rootView.visibility = View.GONE
            return
        }
        card.rootView.visibility = View.VISIBLE
        // Shown again here because an earlier update may have hidden the card or its divider.
        divider?.rootView?.visibility = View.VISIBLE
        card.titleText.text = getString(title)
        card.recyclerView.setupRecyclerView(adapter)
        // Replaced on every bind, so an adapter only ever runs the callback from the latest
        // update.
        adapter.onSelectionChanged = {
            // The choice is copied to the view model before the debounced filtering runs.
            onSelection()
            debouncer.trigger()
        }
        // The items are submitted after the listener is set, so a selection change during the
        // submit already reaches the view model.
        adapter.submit(items, selected)
    }

    /**
     * Shows the chosen price range on the slider and in the inputs.
     */
    private fun bindPriceFilter(value: PriceRange) {
        footerBinding?.apply {
            filterHeader.text = getString(2131952101)
            // Which label is shown depends only on `isAboveMax`.
            textView27.text = getString(if (value.isAboveMax) 2131952107 else 2131952127)
            // Both thumbs are set in one call, from the minimum and the maximum price converted to
            // Float.
            rangeSliderWrapper.slider.setValues(listOf(value.minPrice.toFloat(), value.maxPrice.toFloat()))
            minPriceInput.setFormattedText(AppUtils.formatKroner(value.minPrice))
            maxPriceInput.setFormattedText(AppUtils.formatKroner(value.maxPrice))
            }
        // Copied after the views are updated, and even when there is no footer binding.
        fromDate = value.minPrice
        toDate = value.maxPrice
    }

    /**
     * Lays the options out horizontally, with spacing from `OrientedSpacingDecoration` and the
     * item animator cleared.
     */
    private fun RecyclerView.setupRecyclerView(adapter: FilterAdapter) {
        this.adapter = adapter
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // This setup runs on every filter-state update, so the check stops spacing decorations
        // from piling up on the same list.
        if (itemDecorationCount == 0) addItemDecoration(OrientedSpacingDecoration(context, 2131099742, false))
    }
}
