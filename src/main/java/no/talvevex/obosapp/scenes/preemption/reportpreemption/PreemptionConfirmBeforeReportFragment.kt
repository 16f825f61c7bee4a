/*
 * Runs the final confirmation step of a preemption report flow, working on a view model shared
 * across the preemption_flow navigation graph. onActivityCreated registers the fragment as
 * MainActivity's back blocker and subscribes observers to UI state, loading and navigation events.
 * It then pushes a ConfirmReport state built from data already held in the view model and sets up
 * the step counter and buttons. onCreateView caches two nested bindings, which onDestroyView
 * releases.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.base.BaseBindingActivity
import app.bridedex.HousingFilterCallback
import app.callbacks2.AbortReportBaseFragment
import app.callbacks2.ActionInvoker
import app.callbacks2.ScreenObserver
import app.navigation.navigateSafe
import app.observers.PreemptionStateObserver
import app.ui.components.ButtonType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Job
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentPreemptionConfirmBeforeReportBinding
import app.bindings.IncludedReportLayoutBinding
import app.bindings.ReportButtonsBinding
import no.talvevex.obosapp.scenes.main.MainActivity

class PreemptionConfirmBeforeReportFragment : AbortReportBaseFragment<FragmentPreemptionConfirmBeforeReportBinding>(),
    BaseBindingActivity.BackBlocker {

    /**
     * Scoped to the R.id.preemption_flow graph, so fragments in that graph share one instance
     * while it stays on the back stack, and data entered in earlier steps is read here.
     */
    val viewModel: ReportPreemptionSharedViewModel by navGraphViewModels(R.id.preemption_flow) {
        defaultViewModelProviderFactory
    }

    /**
     * Starts false and is the value isBlocking reports to the activity.
     */
    var isBackEnabled = false
    var reportLayout: IncludedReportLayoutBinding? = null
    var contentBinding: ReportButtonsBinding? = null
    lateinit var remoteConfig: FirebaseRemoteConfig
    var job: Job? = null

    /**
     * Reached through BackBlocker once onActivityCreated assigns this fragment to
     * MainActivity.blocker.
     */
    override fun isBlocking(): Boolean {
        return isBackEnabled
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionConfirmBeforeReportBinding
        get() = FragmentPreemptionConfirmBeforeReportBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.blocker = this

        // Gives the base class the shared view model before any observer or state change below.
        baseViewModel = viewModel
        // Tied to viewLifecycleOwner, so each observer is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, PreemptionStateObserver(this, 1))
        viewModel.isPersonLoading.observe(viewLifecycleOwner) { HousingFilterCallback(1, this).invoke(it) }
        viewModel.navigationEvents2.observe(viewLifecycleOwner, ScreenObserver(this, 0))
        with(viewModel) {
            // Replaces the state left by earlier steps with a ConfirmReport snapshot copied from
            // person, reportPreemption and fundingEvidences.
            uiState.value = ReportPreemptionState.ConfirmReport(
                person = person,
                hasInternalPreemptionRight = reportPreemption.hasInternalPreemptionRight,
                streetName = reportPreemption.streetName,
                caseNumber = reportPreemption.caseNumber,
                crmCaseNumber = reportPreemption.crmCaseNumber,
                fundingEvidences = fundingEvidences
            )
            // Writes the current isLoading flag into isPersonLoading, so the observer registered
            // above receives it.
            isPersonLoading.value = isLoading
        }

        // Last of four steps, so both format arguments are "4".
        binding?.stepCounter?.text = getString(R.string.preemption_title_step, "4", "4")
        binding?.primaryButton?.apply {
            text = getString(R.string.preemption_report_btn_report)
            onClick = { ActionInvoker(0, this@PreemptionConfirmBeforeReportFragment).invoke() }
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        }
        binding?.secondaryButton?.apply {
            type = ButtonType.TEXT
            text = getString(R.string.preemption_edit_btn_view_report)
            textColor = R.color.Red
            onClick = { findNavController().navigateSafe(R.id.open_preemption_view) }
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
        }
        binding?.closeButton?.setOnClickListener { showAbortDialog() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding, so the nested bindings can only be read after super
        // returns, which is why they are read inside also.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            reportLayout = binding?.reportLayout
            contentBinding = binding?.contentBinding
        }
    }

    fun hideButtons() {
        job?.cancel()
        // INVISIBLE hides the views but keeps their layout space, unlike GONE.
        reportLayout?.reportHeader?.visibility = View.INVISIBLE
        reportLayout?.reportContent?.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Stops any running job when the fragment leaves the foreground.
        job?.cancel()
    }

    override fun onDestroyView() {
        // Cleared before super so no references to the destroyed view remain.
        reportLayout = null
        contentBinding = null
        super.onDestroyView()
    }
}
