/*
 * Runs one zero-argument callback chosen by kind, casting target to the type that branch needs.
 * The branches open an info URL, pop a NavController, read the selected regions, refetch detail
 * data, apply a housing-type selection, or call declineAndContinue on the push dialog. Only kind 2
 * returns something other than Unit, and a target of the wrong type throws ClassCastException.
 */
package app.callbacks2

import androidx.navigation.NavController
import app.deeplink.openUrl
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterSelectRegionFragment as RegionFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment as OnboardingPushDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

class FragmentSupplier(val kind: Int, val target: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val frag = target as PreemptionConfirmBeforeReportFragment
            // The URL is read from the remote config key url_preemption_info each time the
            // callback runs, not when it is built.
            frag.openUrl(frag.remoteConfig.getString("url_preemption_info"))
            Unit
        }
        1 -> {
            val frag = target as NavController
            frag.popBackStack()
            Unit
        }
        2 -> {
            val frag = target as RegionFragment
            // Returns the selected regions instead of Unit.
            frag.regionAdapter.getSelectedItems()
        }
        3 -> {
            val frag = target as ElteLinDetailFragment
            // The fetch reuses the id and route from the fragment's own arguments.
            frag.viewModel.fetch(frag.args.id, frag.args.route)
            Unit
        }
        4 -> {
            val frag = target as SalesAssignmentsFilterDialogFragment
            // The second option adapter's selection is stored on the view model before the
            // debouncer runs, so the new housing types are already in place when the debouncer is
            // triggered.
            frag.viewModel.selectedHousingTypes = frag.secondOptionAdapter.selectedItems()
            frag.debouncer.run()
            Unit
        }
        else -> {
            val frag = target as OnboardingPushDialogFragment
            frag.declineAndContinue()
            Unit
        }
    }
}
