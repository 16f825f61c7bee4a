/*
 * A zero-argument function object that casts target to the type caseId expects and runs one
 * navigation, dialog or view model step on it. Cases 0 through 8 each fix one target type. Any
 * other caseId goes to the ZallaTraReportInterestFragment branch, so a target of the wrong type
 * throws ClassCastException. Most branches return Unit, case 2 returns whatever onNavigateBack
 * yields, and case 5 returns the current sendState value.
 */
package app.ui.listeners

import app.address.ContactMemberServiceViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.callbacks2.AbortReportBaseFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment
import no.talvevex.obosapp.scenes.preemption.PreemptionFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment
import app.person.PersonViewModel
import app.deeplink.navigateIfDestinationExists

// Runs the fragment or view model action selected by caseId.
class FragmentActionInvoker(val caseId: Int, val target: Any) : () -> Any? {

    /**
     * A caseId outside 0 to 8, including a negative one, reaches the else branch.
     */
    override operator fun invoke(): Any? = when (caseId) {
        0 -> {
            (target as PreemptionFragment).findNavController()
                .navigateIfDestinationExists(R.id.actionToPendingFragment)
            Unit
        }

        1 -> (target as HousingAdFragment).run {
            infoDialog?.dismiss()
            // The dismiss dialog is closed before the event fires and the screen is left.
            val dismissEvent = preemptionViewModel.dismissEvent
            // As LiveData's API, postValue hands the object to the main thread for a later pass,
            // while the value assignment below applies at once, so the two updates reach observers
            // in different passes.
            dismissEvent.postValue(Any())
            dismissEvent.value = null
            findNavController().navigateUp()
            Unit
        }

        2 -> (target as HousingFilterFragment).onNavigateBack()

        3 -> {
            (target as AbortReportBaseFragment<*>).abortDialog?.dismiss()
            Unit
        }

        4 -> {
            (target as PreemptionConfirmPersonFragment).findNavController().navigateUp()
            Unit
        }

        // Only reads sendState, and the result may be null when nothing has been set.
        5 -> (target as ContactMemberServiceViewModel).sendState.value

        6 -> {
            (target as PersonViewModel).fetchPerson(true)
            Unit
        }

        // Plain navigate is used here rather than navigateIfDestinationExists, so the navigation
        // library throws if this action does not resolve from the current destination.
        7 -> {
            (target as BenefitFragment).findNavController().navigate(ActionOnlyNavDirections(2131296322))
            Unit
        }

        8 -> {
            (target as ZallaTraFilterFragment).viewModel.doFilter()
            Unit
        }

        else -> (target as ZallaTraReportInterestFragment).run {
            val reportInterestViewModel = viewModel
            val leadDto = navArgs.leadDto
            // Pending is set before the request starts, so the UI shows it before either result
            // handler runs.
            reportInterestViewModel.reportInterest(leadDto)
            Unit
        }
    }
}
