/*
 * Shows the second of four report steps, where the user confirms the person. During view setup it
 * adds two observers to the shared view model's state and then writes a ConfirmPerson state into
 * it. That state is built from the report and person already held in the view model. One observer
 * switches the main loading view on or off, and the other passes every state to ReportLambda.
 * showAbortDialog builds a two-button dialog that either stays on this step or pops back to the
 * report's return destination.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.ui.components.ButtonType
import databinding.FragmentPreemptionConfirmPersonBinding
import app.callbacks2.PreemptionState
import app.callbacks2.ReportLambda
import app.housing.listeners.DeferredHousingAction
import app.ui.listeners.FragmentActionInvoker
import app.deeplink.AppUtils
import app.housing.ui.InfoDialogFragment
import no.talvevex.obosapp.R

class PreemptionConfirmPersonFragment : PreemptionState<FragmentPreemptionConfirmPersonBinding>() {
    override val bindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionConfirmPersonBinding = FragmentPreemptionConfirmPersonBinding::inflate

    val viewModel by navGraphViewModels<ReportPreemptionSharedViewModel>(2131297078) { defaultViewModelProviderFactory }

    /** The step's current state, as the shared view model holds it. */
    val state: ReportPreemptionState? get() = viewModel.uiState.value

    /**
     * Kept so the button actions can dismiss the dialog that was shown, and replaced each time
     * showAbortDialog builds a new one.
     */
    var abortDialog: InfoDialogFragment? = null

    /** The same abort question as the later steps: stay, or leave the report for the ad. */
    fun showAbortDialog() {
        val dialog = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", getString(R.string.preemption_abort_dialog_title))
                putString("body", getString(R.string.preemption_abort_dialog_body))
                putString("text_to_bold", null)
                putString("top_button_title", getString(R.string.preemption_abort_dialog_cancel_text))
                putString("bottom_button_title", getString(R.string.preemption_abort_dialog_abort_text))
            }
        }
        abortDialog = dialog
        // The top button only closes the dialog and stays on this step.
        dialog.topButtonAction = { abortDialog?.dismiss() }
        // With inclusive set to false, every destination above
        // report_preemption_return_destination is popped, but that destination itself stays and
        // becomes visible.
        dialog.bottomButtonAction = {
            findNavController().popBackStack(R.id.report_preemption_return_destination, false)
            abortDialog?.dismiss()
        }
        // The dialog is shown through the parent fragment manager under a fixed tag.
        dialog.show(parentFragmentManager, "AbortReportPreemptionDialog")
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        baseViewModel = viewModel

        // The ConfirmPerson state set below hides the loading view, and ReportLambda fills the
        // screen from it.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ReportPreemptionState.LoadingPerson -> AppUtils.setMainLoadingView(this@PreemptionConfirmPersonFragment, 2131297611)
                is ReportPreemptionState.ConfirmPerson -> AppUtils.hideMainLoadingView(this@PreemptionConfirmPersonFragment)
                else -> {
                    Unit
                }
            }
        }

        // Every state value, including the ConfirmPerson value set below, goes through
        // ReportLambda built with this fragment.
        viewModel.uiState.observe(viewLifecycleOwner) { ReportLambda(0, this).invoke(it) }

        // Overwrites whatever state the shared view model held, so each view setup rebuilds
        // ConfirmPerson. Its fields come from reportPreemption and person, which must already be
        // filled in the same graph-scoped view model.
        viewModel.uiState.value = ReportPreemptionState.ConfirmPerson(viewModel.reportPreemption.streetName, viewModel.person.fullName, viewModel.person.id, viewModel.reportPreemption.hasInternalPreemptionRight, viewModel.reportPreemption.buildingType, )
        binding?.run {
            primaryButton?.run {
                text = getString(2131951939)
                onClick = { DeferredHousingAction(1, this@PreemptionConfirmPersonFragment).invoke() }

                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            }
        }

        binding?.run {
            secondaryButton?.run {
                type = ButtonType.TEXT
                text = getString(2131952778)
                textColor = 2131034228
                // The secondary button runs FragmentActionInvoker built with this fragment.
                onClick = { FragmentActionInvoker(4, this@PreemptionConfirmPersonFragment).invoke() }

                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            }
        }

        binding?.run {
            // When this step was reached from the contact-info step's primary button, navigating
            // up goes back to that step.
            backButton?.setOnClickListener { findNavController().navigateUp() }
        }

        binding?.run {
            // Fills the step label with step 2 of 4.
            stepText?.text = getString(2131952779, "2", "4")
        }
    }
}
