/*
 * Shows the first of four report steps, where the user checks the phone number and email held in
 * the shared view model's ConfirmInfo state, with the main loading view shown while the state is
 * LoadingPerson. The view model is shared through the navigation graph with the later step
 * fragments, so the report taken from the navigation arguments stays available to them. The
 * primary button moves on to the confirm-person step. The secondary button sets pendingLoad, so
 * the person is fetched again on the next onActivityCreated.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.ui.components.ButtonType
import databinding.FragmentPreemptionConfirmContactInfoBinding
import app.bridedex.FragmentActionCallback
import app.callbacks.LoginStateHandler
import app.callbacks.SwitchCallbackOne
import app.callbacks2.PreemptionBaseFragment
import app.callbacks2.fetchPerson
import app.navigation.navigateSafe
import no.talvevex.obosapp.R
import app.callbacks2.PreemptionFragmentArgs
import app.deeplink.AppUtils

class PreemptionConfirmContactInfoFragment : PreemptionBaseFragment<FragmentPreemptionConfirmContactInfoBinding>() {
    override val bindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionConfirmContactInfoBinding = FragmentPreemptionConfirmContactInfoBinding::inflate

    /**
     * Scoped to the navigation graph rather than this fragment, so every fragment in that graph
     * gets the same instance for as long as the graph is on the back stack.
     */
    private val viewModel by navGraphViewModels<ReportPreemptionSharedViewModel>(2131297078) { defaultViewModelProviderFactory }

    private val navArgs by navArgs<PreemptionFragmentArgs>()

    // When set, the person is fetched again the next time the view is set up
    var pendingLoad = false

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        baseViewModel = viewModel

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and a
        // fresh one is added each time the view is set up.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ReportPreemptionState.LoadingPerson -> AppUtils.setMainLoadingView(this@PreemptionConfirmContactInfoFragment, 2131297611)
                is ReportPreemptionState.ConfirmInfo -> {
                    AppUtils.hideMainLoadingView(this@PreemptionConfirmContactInfoFragment)
                    // A null phone number leaves the subtitle null and skips formatting, while the
                    // email is shown unformatted.
                    binding?.phoneTitle?.subTitle = uiState.phoneNumber?.let { AppUtils.formatPhoneNumber(it) }
                    binding?.emailTitle?.subTitle = uiState.email
                }
                else -> {
                    // Any other state leaves this screen as it is.
                    Unit
                }
            }
        }

        // Runs on every view setup, replacing the report in the shared view model with the one
        // from the navigation arguments.
        viewModel.setReportPreemption(navArgs.reportPreemption)

        // The flag is cleared before the fetch starts, so later view setups fetch again only after
        // the secondary button is pressed again.
        if (pendingLoad) {
            pendingLoad = false
            viewModel.run {
                runAsync({ token -> fetchPerson(token) }, LoginStateHandler(1, this), SwitchCallbackOne(1, this))
            }
        }

        binding?.run {
            primaryButton?.run {
                text = getString(2131951939)
                onClick = { findNavController().navigateSafe(R.id.action_preemptionConfirmContactInfoFragment_to_preemptionConfirmPersonFragment) }

                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            }
        }

        binding?.run {
            secondaryButton?.run {
                type = ButtonType.TEXT
                text = getString(2131952757)
                textColor = 2131034228
                onClick = {
                    pendingLoad = true
                    FragmentActionCallback(1, this@PreemptionConfirmContactInfoFragment).invoke()
                }

                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            }
        }

        binding?.run {
            backButton?.setOnClickListener { findNavController().navigateUp() }
        }

        binding?.run {
            // Fills the step label with step 1 of 4.
            stepText?.text = getString(2131952779, "1", "4")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loading view from staying on screen when the view is torn down while the state
        // is still LoadingPerson.
        AppUtils.hideMainLoadingView(this@PreemptionConfirmContactInfoFragment)
    }
}
