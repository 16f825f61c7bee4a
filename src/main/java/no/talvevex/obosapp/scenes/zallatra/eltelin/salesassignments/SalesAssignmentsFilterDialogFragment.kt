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
import options.OptionAdapter
import prinotro.BottomSheetShowListener
import prinotro.FilterDialogDelegate
import prinotro.SalesAssignmentsFilterDialogFragmentArgs
import textfilter.NumberFromTextRegex
import app.deeplink.ThrottledRunner

class SalesAssignmentsFilterDialogFragment : FilterDialogDelegate() {

    private var binding: SalesAssignmentsFilterBinding? = null
    private var footerBinding: PriceFilterBinding? = null

    /**
     * Scoped to the `salesAssignmentsFragment` navigation graph. It is shared with the other
     * screens in that graph and outlives this dialog.
     */
    val viewModel: SalesAssignmentsViewModel by navGraphViewModels(R.id.salesAssignmentsFragment) {
        defaultViewModelProviderFactory
    }

    private val args: SalesAssignmentsFilterDialogFragmentArgs by navArgs()
    /**
     * The first two option lists allow several selections. The third allows one.
     */
    private val firstOptionAdapter = OptionAdapter(canBeMultiSelected = true)
    private val secondOptionAdapter = OptionAdapter(canBeMultiSelected = true)
    private val thirdOptionAdapter = OptionAdapter(canBeMultiSelected = false)
    /**
     * The pattern matches any non-digit character. It is attached as a text watcher to both price
     * fields.
     */
    private val digitsFilter = NumberFromTextRegex("[^\\d]")
    /**
     * Runs at most once per 200 ms. It reads the price inputs when it runs, and skips the update
     * if `footerBinding` has already been cleared.
     */
    private val throttledRunner = ThrottledRunner(200L) {
        footerBinding?.inputLayoutPrice?.getValues()?.let { price ->
            viewModel.applyFilter(viewModel.getNewState(price = price))
        }
    }

    private val useTypes by lazy { with(viewModel) { filterState.value?.sale } }
    private var _toDate: Long? = null
    private var _fromDate: Long? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set before the dialog is returned, so the listener is already in place on the first
        // show.
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before `onCreateDialog` builds the dialog, or the style is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_AppBridge)
    }

    // Binds the layout's required views and fails with the name of the first one missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131492956, container, false)
        // `id` is set before each lookup, so on failure it holds the ID of the missing view.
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
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val layout = view as ConstraintLayout
                        id = 2131296692
                        val textView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textView != null) {
                            id = 2131296865
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = 2131296894
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = 2131297002
                                    if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                        id = 2131297494
                                        val firstPlainView = ViewBindings.findChildViewById<View>(view, id)
                                        if (firstPlainView != null) {
                                            val firstPlain = PlainViewBinding(firstPlainView)
                                            id = 2131297495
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
                                                                    // Kept apart from `binding` so the throttled runner
                                                                    // and the apply button can reach the price inputs
                                                                    // directly.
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
        // Reached only after a failed lookup. `id` names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Both references are cleared before `super`. A throttled run that fires later then finds
        // null and skips its update.
        footerBinding = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to the view lifecycle, so they stop at `onDestroyView`. They are
        // registered before `applyFilter` below, so they receive the state it sets.
        viewModel.priceRange.observe(viewLifecycleOwner, ::bindPriceFilter)
        viewModel.filterState.observe(viewLifecycleOwner, ::bindFilterState)
        setupButtonBehavior()
        // Each time the view is created, the filter passed in the navigation arguments replaces
        // the state held in the shared view model.
        val newFilterState = args.filterState
        viewModel.applyFilter(newFilterState)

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
                onClick = {
                    with(findNavController()) {
                        // Hands the new filter back under "callbackKey" before leaving, so the
                        // receiving screen must read that same key. `footerBinding!!` throws if
                        // the view has already been destroyed.
                        setBackStackFilter(
                            key = "callbackKey",
                            filterState = viewModel.getNewState(
                                price = footerBinding!!.inputLayoutPrice.getValues(),
                            ),
                        )
                        // Leaves the dialog only after the result has been stored.
                        popBackStack()
                    }
                }
            }
        }
    }

    private fun bindFilterState(filterState: FilterState) {
        // Points `footerBinding` at the price filter held by `binding`. It becomes null if
        // `binding` is null.
        footerBinding = binding?.scrollViewLayout?.priceFilter

    }

    /**
     * Sets the allowed range, formatted as plain numbers, and attaches the non-digit filter to
     * both the from and to fields.
     */
    private fun bindPriceFilter(value: ClosedRange<Double>) {
        footerBinding?.inputLayoutPrice?.apply {
            setRange(value, currencyFormatter = CurrencyFormatter.numberOnly())
            textFrom.apply {
                addTextChangedListener(digitsFilter)
            }
            textTo.apply {
                addTextChangedListener(digitsFilter)
            }
        }
    }

    /**
     * Lays the options out horizontally, with spacing from `OrientedSpacingDecoration` and the
     * view animation cleared.
     */
    private fun RecyclerView.setupRecyclerView(adapter: OptionAdapter) {
        this.adapter = adapter
        animation = null
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(OrientedSpacingDecoration(context, 2131099742, false))
    }
}
