/*
 * Runs one zero-argument callback chosen by kind. Each branch casts target to the type that branch
 * expects, so a target of the wrong type throws ClassCastException. Every branch except kind 2
 * returns Unit.
 */
package app.callbacks2

import androidx.navigation.fragment.findNavController
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment
import androidx.compose.runtime.State

class ActionInvoker(val kind: Int, val target: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val frag = target as PreemptionConfirmBeforeReportFragment
            frag.viewModel.reportPreemption()
            Unit
        }
        1 -> {
            val frag = target as PreemptionSelectFundingEvidenceFragment
            frag.findNavController().popBackStack()
            Unit
        }
        2 -> {
            // Kind 2 returns the size of the list held in the State. A null value, or a value that
            // is not a List, makes the cast throw.
            val x = target as State<*>
            (x.value as List<*>).size
        }
        else -> {
            // Any kind other than 0, 1 or 2 treats target as a plain callback and runs it.
            val m = target as Function0<Unit>
            m.invoke()
            Unit
        }
    }

}
