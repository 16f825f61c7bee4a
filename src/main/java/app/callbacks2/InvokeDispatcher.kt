/*
 * Implements a no-argument callback whose behaviour is picked by kind, casting target to the type
 * that kind expects. Kinds 0, 2, 3 and 4 run a side effect and return Unit. Kind 1 returns the
 * current categories state value. Every other kind returns a two-item list of the optional min and
 * max price inputs, either of which may be null.
 */
package app.callbacks2

import androidx.navigation.fragment.findNavController
import app.benefits.BenefitsViewModel
import app.deeplink.AppUtils
import app.housing.ui.InfoDialogFragment
import app.person.PersonViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AddressType
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

/**
 * Any kind outside 0 to 4 falls into the filter dialog branch, so an unknown kind paired with
 * another target type fails with ClassCastException.
 */
class InvokeDispatcher(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            AppUtils.navigateIfDestinationExists(((target) as PreemptionSelectFundingEvidenceFragment).findNavController(), R.id.action_preemptionSelectFundingEvidenceFragment_to_self)
            Unit
        }
        1 -> ((target) as BenefitsViewModel).categoriesState.value
        2 -> {
            // Run the custom close action if one is set, otherwise just dismiss the dialog
            ((target) as InfoDialogFragment).let { fragment -> fragment.dismissAction?.invoke() ?: fragment.dismiss() }
            Unit
        }
        3 -> {
            ((target) as PersonViewModel).updateAddress(AddressType.Invoice, null)
            Unit
        }
        4 -> {
            ((target) as ElteLinDetailFragment).bottomSheet?.state = ((target) as ElteLinDetailFragment).peekState
            Unit
        }
        else -> buildList { add(((target) as SalesAssignmentsFilterDialogFragment).footerBinding?.minPriceInput); add(((target) as SalesAssignmentsFilterDialogFragment).footerBinding?.maxPriceInput) }
    }
}
