/*
 * Runs one zero-argument callback chosen by kind, casting target to what that branch expects. The
 * branches pop back from a fragment, run a plain callback, navigate a NavController by an action
 * ID, or build an ErrorMappingCallback for a view model. Kind 3 returns that new callback without
 * running it, and every other kind returns Unit. A target of the wrong type throws
 * ClassCastException.
 */
package app.callbacks2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.housing.listeners.ErrorMappingCallback
import app.talvavio.TalvaVioViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

class NavigationAction(val kind: Int, val target: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val frag = target as PreemptionConfirmBeforeReportFragment
            frag.findNavController().popBackStack()
            Unit
        }
        1 -> {
            val block = target as Function0<Unit>
            block.invoke()
            Unit
        }
        2 -> {
            val ctrl = target as NavController
            // The bundle is empty, so the destination gets no arguments. Passing null NavOptions
            // and extras leaves the action's own settings in effect.
            val bundle = Bundle()
            // Only navigates when the current destination offers this action
            if (ctrl.currentDestination?.getAction(R.id.action_project_item_obosProperITem) != null) {
                ctrl.navigate(R.id.action_project_item_obosProperITem, bundle, null, null)
            }
            Unit
        }
        3 -> {
            val m = target as TalvaVioViewModel
            // The callback is only built and returned here. The caller decides when to run it.
            ErrorMappingCallback(3, m)
        }
        else -> {
            val frag = target as SalesAssignmentsFilterDialogFragment
            frag.findNavController().popBackStack()
            Unit
        }
    }

}
