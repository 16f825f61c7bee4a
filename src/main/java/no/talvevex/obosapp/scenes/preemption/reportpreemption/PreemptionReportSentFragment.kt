/*
 * Shows the screen that follows a sent preemption report, and blocks back navigation while it is
 * shown. It sets itself as MainActivity's blocker in onCreate and onActivityCreated, and clears
 * the blocker in onDestroyView. Its state comes from a view model scoped to the preemption_flow
 * back stack entry, so every screen in that graph shares the same instance. The fragment observes
 * uiState through PreemptionReportSentObserver and sets up a primary button and a text-style back
 * button.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingActivity
import app.analytics.AnalyticsLogger
import app.injection.PreemptionReportSentFragmentBase
import app.callbacks2.PreemptionReportSentObserver
import app.ui.actions.FragmentActionSupplier
import app.ui.actions.FragmentResultSupplier
import app.ui.components.ButtonType
import no.talvevex.obosapp.R
import app.bindings.FragmentPreemptionReportSentBinding
import no.talvevex.obosapp.scenes.main.MainActivity

class PreemptionReportSentFragment: PreemptionReportSentFragmentBase<FragmentPreemptionReportSentBinding>(), BaseBindingActivity.BackBlocker {

    lateinit var logger: AnalyticsLogger

    /**
     * Tells the base class to use BindingInflater from this package to build the view binding.
     */
    override val bindingInflater = ::BindingInflater

    /**
     * Lazy because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if preemption_flow is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.preemption_flow) }

    // Shared with the other screens of the preemption report navigation graph
    private val viewModel: ReportPreemptionSharedViewModel by createViewModelLazy(
        ReportPreemptionSharedViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * Always returns true, so whenever the activity consults this blocker, back navigation is
     * reported as blocked.
     */
    override fun isBlocking(): Boolean = true

    /**
     * The view model is first reached here, after the view exists, which resolves the lazy
     * backStackEntry.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as? MainActivity)?.blocker = this
        // uiState is tied to viewLifecycleOwner, so updates stop once the view is destroyed and do
        // not reach a dead binding.
        viewModel.uiState.observe(viewLifecycleOwner, PreemptionReportSentObserver(this))
        // binding is nullable, so if it is null, the setup of both buttons is skipped without an
        // error.
        binding?.button?.apply {
            text = getString(R.string.preemption_report_send_no_2)
            // Each click builds a new FragmentActionSupplier with the code 3 and invokes it at
            // once.
            onClick = { FragmentActionSupplier(3, this@PreemptionReportSentFragment).invoke() }
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
        }
        binding?.secondButton?.apply {
            type = ButtonType.TEXT
            text = getString(R.string.common_back)
            textColor = R.color.ObosColors_Text_Positive
            // This button uses FragmentResultSupplier with the code 1, unlike the action supplier
            // on the first button.
            onClick = { FragmentResultSupplier(1, this@PreemptionReportSentFragment).invoke() }
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 16.dp
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? MainActivity)?.blocker = this
    }

    /**
     * Clears the blocker registration, so the activity keeps no reference to this fragment
     * once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as? MainActivity)?.blocker = null
    }
}
