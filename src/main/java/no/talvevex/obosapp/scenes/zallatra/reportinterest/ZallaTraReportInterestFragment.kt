package no.talvevex.obosapp.scenes.zallatra.reportinterest

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import app.base.BaseBindingFragment
import app.zallatra.reportinterest.ReportInterestFragmentArgs
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentZallaTraReportInterestBinding
import app.deeplink.AppUtils

class ZallaTraReportInterestFragment :
    BaseBindingFragment<FragmentZallaTraReportInterestBinding>() {

    /**
     * Held in one property so bindingInflater returns the same generated inflate reference on
     * every call.
     */
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZallaTraReportInterestBinding =
        FragmentZallaTraReportInterestBinding::inflate
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZallaTraReportInterestBinding
        get() = inflater

    private val viewModel: ZallaTraReportInterestViewModel by viewModels()
    private val navArgs by navArgs<ReportInterestFragmentArgs>()

    lateinit var navigator: AnalyticsLogger

    /**
     * Observers use viewLifecycleOwner, so they detach with the view and are attached again when
     * the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.viewButton?.apply {
            setMode(ButtonTone.DARK)
            setText(getString(R.string.report_interest_title))
            setAlign(ButtonAlign.FULL_WIDTH)
            setModifier(
                Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
            )
        }

        viewModel.personState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PersonState.Empty -> {
                    // A failed person fetch changes nothing on screen; the loading view and text
                    // fields keep their current state.
                    return@observe
                }
                is PersonState.Loading -> {
                    // Person loading and submission share this one loadingView, so any settled
                    // SubmitResult also stops it.
                    binding?.loadingView?.start()
                }
                is PersonState.Success -> {
                    binding?.loadingView?.stop()
                    binding?.apply {
                        textViewName.text = state.person.fullName
                        textViewAddress.text = state.person.fullAddress
                    }
                }
            }
        }

        // Only Done acts; the Idle value set by fetchPerson is ignored.
        viewModel.reportState.observe(viewLifecycleOwner) {
            when (it) {
                is ReportState.Done -> logInterestSuccess()
                else -> {}
            }
        }

        viewModel.submitState.observe(viewLifecycleOwner) {
            when (it) {
                is SubmitResult.Pending -> binding?.loadingView?.start()
                is SubmitResult.Error -> binding?.loadingView?.stop()
                is SubmitResult.Succeeded -> binding?.loadingView?.stop()
                is SubmitResult.Reset -> binding?.loadingView?.stop()
                else-> {}
            }
        }
        // Refetches on every view creation, which also resets reportState to Idle.
        viewModel.fetchPerson()
    }

    override fun onDestroyView() {
        AppUtils.hideMainLoadingView(this)
        super.onDestroyView()
    }

    /**
     * Logs the success before leaving for the success screen.
     */
    private fun logInterestSuccess() {
        navigator.logReportInterestedSuccess()
        findNavController().navigate(
            ZallaTraReportInterestFragmentDirections
                .navigateToReportInterestSuccess()
        )
    }
}
