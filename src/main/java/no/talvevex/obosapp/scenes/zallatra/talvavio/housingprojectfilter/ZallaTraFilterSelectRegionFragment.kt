/*
 * Shows a bottom-sheet dialog where the user picks regions for the housing project filter. It
 * fills a RegionAdapter from the view model's activeFilters and writes the adapter's selection and
 * view state back when the user leaves. The view model is scoped to a navigation back-stack entry,
 * so screens under that entry share it. The confirm button schedules doFilter through a Debouncer
 * and then pops the dialog. A back press saves the same state but cancels any pending filter run.
 */
package no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter

import app.region.RegionAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.components.ButtonAlign
import databinding.FragmentHousingProjectFilterSelectRegionBinding
import dialog.BaseDialogFragment
import app.filter.listeners.BottomSheetShowListener
import host.BaseActivity
import no.talvevex.obosapp.compose.components.ViewButton
import app.deeplink.Debouncer
import app.talvavio.TalvaVioViewModel

class ZallaTraFilterSelectRegionFragment : BaseDialogFragment(), BaseActivity.BackPressHandler {
    /**
     * Created once for each fragment instance, so it is not rebuilt in onCreateView.
     */
    val regionAdapter: RegionAdapter = RegionAdapter()

    // View model shared through the back stack entry of the navigation graph
    val sharedViewModel: TalvaVioViewModel by run {
        // The lazy lookup defers the nav-controller call until the view model is first used, when
        // the fragment is attached. getBackStackEntry throws if that destination is not on the
        // back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(2131296750) }
        createViewModelLazy(
            TalvaVioViewModel::class,
            { backStackEntry.viewModelStore },
            { backStackEntry.defaultViewModelCreationExtras },
            { defaultViewModelProviderFactory }
        )
    }
    /**
     * The lambda reads sharedViewModel only when it runs. schedule() and cancel() let the confirm
     * and back paths start or drop the doFilter call.
     */
    val debouncer = Debouncer(500L) { sharedViewModel.doFilter() }
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    private var binding: FragmentHousingProjectFilterSelectRegionBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017445)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131492933, container, false)
        // id always holds the view being looked up, so the exception names the first missing one.
        // For example, if the button is found but the toolbar is not, id is 2131296693 when it
        // throws.
        var id = 2131296466
        val button = ViewBindings.findChildViewById<ViewButton>(view, 2131296466)
        if (button != null) {
            id = 2131296693
            // The toolbar's presence is checked, but it is not kept in the binding.
            if (ViewBindings.findChildViewById<Toolbar>(view, 2131296693) != null) {
                id = 2131297094
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297094)
                if (recyclerView != null) {
                    id = 2131297243
                    val title = ViewBindings.findChildViewById<TextView>(view, 2131297243)
                    if (title != null) {
                        // The root view must be a LinearLayout, or this cast throws.
                        val layout = view as LinearLayout
                        binding = FragmentHousingProjectFilterSelectRegionBinding(layout, button, recyclerView, title)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.title?.text = getString(2131952128)
        binding?.recyclerView?.adapter = regionAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.button?.let {
            it.onClick = {
                // The selection and the picker's state are kept in the view model; the filtering
                // runs after the debounce, once this picker has closed.
                sharedViewModel.updateSelectedRegions(regionAdapter.getSelectedItems())
                sharedViewModel.sortPreference = regionAdapter.getViewState()
                debouncer.schedule()
                findNavController().popBackStack()
            }
            it.text = getString(2131951930)
            it.align = ButtonAlign.FULL_WIDTH
            it.modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        }
        // On each emission the adapter is rebuilt with the saved sortPreference. Its selected
        // items are then pushed back, so the view model's selection matches what the adapter
        // reports.
        sharedViewModel.activeFilters.observe(viewLifecycleOwner) { regions ->
            regionAdapter.setItems(regions, sharedViewModel.sortPreference)
            sharedViewModel.updateSelectedRegions(regionAdapter.getSelectedItems())
        }
    }

    /**
     * Returning true consumes the back press. The selection and view state are kept, but the
     * debounced filter is cancelled, so leaving this way never triggers doFilter.
     */
    override fun handleBackPress(): Boolean {
        sharedViewModel.let {
            val delegate = regionAdapter
            it.updateSelectedRegions(delegate.getSelectedItems())
            it.sortPreference = delegate.getViewState()
            debouncer.cancel()
            findNavController().popBackStack()
        }
        return true
    }
}
