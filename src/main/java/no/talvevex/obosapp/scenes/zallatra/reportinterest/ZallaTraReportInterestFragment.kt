/*
 * Screen for reporting interest in a project: it shows the member's name and address and submits
 * the lead carried in its navigation arguments. onActivityCreated sets up the button and
 * subscribes to the view model's personState, submitState and reportState before it starts the
 * person fetch. personState and submitState both drive the one shared loadingView. A successful
 * report ends in reportState Done, which logs to two analytics sinks and opens the success screen.
 * A failed report arrives as a SubmitResult.Error, which logs the error code and opens the
 * finished screen with that error.
 */
package no.talvevex.obosapp.scenes.zallatra.reportinterest

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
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
import app.base.InjectingBindingFragment
import app.zallatra.reportinterest.ActionToReportInterestFinished
import app.zallatra.reportinterest.ReportInterestFragmentArgs
import app.zallatra.reportinterest.ReportInterestFragmentInjector
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentZallaTraReportInterestBinding
import no.talvevex.obosapp.di.ObosMedlemApplication
import app.deeplink.AppUtils

class ZallaTraReportInterestFragment :
    InjectingBindingFragment<FragmentZallaTraReportInterestBinding>() {

    /**
     * Binding factory handed to the base class through bindingInflater.
     */
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZallaTraReportInterestBinding =
        FragmentZallaTraReportInterestBinding::inflate
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZallaTraReportInterestBinding
        get() = inflater

    /**
     * Scoped to this fragment, so its LiveData values outlive view recreation and are replayed to
     * each new set of observers.
     */
    val viewModel: ZallaTraReportInterestViewModel by viewModels()
    val navArgs by navArgs<ReportInterestFragmentArgs>()

    /**
     * Both log methods call this, so it must be assigned before a report outcome arrives; reading
     * an unassigned lateinit throws.
     */
    lateinit var navigator: AnalyticsLogger

    /**
     * Casts the generated component to the injector type; a component of any other type throws
     * ClassCastException.
     */
    override fun inject() = (generatedComponent() as ReportInterestFragmentInjector).injectZallaTraReportInterestFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the base fragment the same view model instance that this class observes.
        baseViewModel = viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no binding, the whole button setup is skipped.
        binding?.viewButton?.apply {
            mode = ButtonTone.DARK
            text = getString(R.string.report_interest_title)
            align = ButtonAlign.FULL_WIDTH
            modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
            // The lead to submit comes from the navigation arguments, not from the person shown on
            // screen.
            onClick = { viewModel.reportInterest(navArgs.leadDto) }
        }

        // The loading view shows while the fetch runs and is hidden on either outcome.
        viewModel.personState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PersonState.Empty -> {
                    // A failed person fetch hides the loading view; the text fields keep their
                    // current state.
                    binding?.loadingView?.let { AppUtils.hide(it) }
                    return@observe
                }
                is PersonState.Loading -> {
                    binding?.loadingView?.let { AppUtils.show(it) }
                }
                is PersonState.Success -> {
                    binding?.loadingView?.let { AppUtils.hide(it) }
                    binding?.apply {
                        textViewName.text = state.person.fullName
                        // A null anywhere in the chain from privateCustomer to readableFullAddress
                        // sets the text to null, which shows as empty.
                        textViewAddress.text = state.person.privateCustomer?.mailAddresses?.deliveryAddress?.readableFullAddress
                    }
                }
            }
        }

        viewModel.reportState.observe(viewLifecycleOwner) {
            // Only Done reacts; Idle, which fetchPerson sets, is ignored.
            when (it) {
                is ReportState.Done -> logInterestSuccess()
                else -> {}
            }
        }

        viewModel.submitState.observe(viewLifecycleOwner) {
            // Every outcome except Pending hides the loading view; only Error also logs and leaves
            // the screen.
            when (it) {
                is SubmitResult.Pending -> binding?.loadingView?.let { AppUtils.show(it) }
                is SubmitResult.Error -> {
                    binding?.loadingView?.let { AppUtils.hide(it) }
                    logInterestFailure(it)
                }
                is SubmitResult.Succeeded -> binding?.loadingView?.let { AppUtils.hide(it) }
                is SubmitResult.Reset -> binding?.loadingView?.let { AppUtils.hide(it) }
                else-> {}
            }
        }
        // fetchPerson also sets reportState back to Idle at once, so a Done kept from an earlier
        // report is not replayed as a new success when the view is recreated.
        viewModel.fetchPerson()
    }

    override fun onDestroyView() {
        AppUtils.hideMainLoadingView(this)
        super.onDestroyView()
    }

    /**
     * Runs when reportState becomes Done and logs the same three navigation-argument values to
     * both sinks before navigating.
     */
    private fun logInterestSuccess() {
        // Only parameters that have a value go to Amplitude; the logger records a missing one as an
        // empty string.
        Analytics.track(
            ObosMedlemApplication.amplitude,
            Analytics.Event.OnhProjectInterestSignupSuccess,
            mapOf(
                Analytics.Param.ProjectId to navArgs.projectId,
                Analytics.Param.ProjectName to navArgs.title,
                Analytics.Param.GroupId to navArgs.groupId,
            ).filterValues { it != null },
        )
        navigator.logEvent(
            AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_SUCCESS,
            mapOf(
                "project_id" to (navArgs.projectId ?: ""),
                "project_name" to (navArgs.title ?: ""),
                "group_id" to (navArgs.groupId ?: "")
            )
        )
        // Navigation comes after both log calls, so both events are sent before the screen is
        // left.
        findNavController().navigate(
            ZallaTraReportInterestFragmentDirections
                .navigateToReportInterestSuccess()
        )
    }

    /**
     * Logs the failed lead with its error code and shows the finished screen with that error.
     */
    private fun logInterestFailure(result: SubmitResult.Error) {
        // error_code is the name of the nested code enum, for example LEAD_GENERIC when the error
        // body was missing or could not be parsed.
        navigator.logEvent(
            AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_FAILURE,
            mapOf(
                "project_name" to (navArgs.title ?: ""),
                "project_id" to (navArgs.projectId ?: ""),
                "error_code" to result.errorCode.errorCode.name,
                "group_id" to (navArgs.groupId ?: "")
            )
        )
        // Passes the whole lead error, with its code and message, to the finished screen.
        findNavController().navigate(ActionToReportInterestFinished(result.errorCode))
    }
}
