/*
 * Runs one of several unrelated screen actions, chosen by branch. It returns the benefits response
 * or Unit.
 */
package app.benefits

import app.person.PersonViewModel
import app.deeplink.openUrl
import no.talvevex.obosapp.enums.AddressType
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

class ScreenActionSwitch(
    private val branch: Int,
    private val owner: Any
) : () -> Any? {
    override fun invoke(): Any? {
        // branch decides what owner is: 0 BenefitsViewModel, 1 PersonViewModel, 2
        // ElteLinDetailFragment, any other SalesAssignmentsFilterDialogFragment. A wrong
        // type throws ClassCastException.
        when (branch) {
            0 -> {
                val viewModel = owner as BenefitsViewModel
                // Only this branch returns a real value; all the others return Unit.
                return viewModel.benefitsResponse
            }
            1 -> {
                val viewModel = owner as PersonViewModel
                // The delivery address is updated with a null body.
                viewModel.updateAddress(AddressType.Delivery, null)
                return Unit
            }
            2 -> {
                val fragment = owner as ElteLinDetailFragment
                // The constant country always picks the Norwegian remote config key, so the
                // Swedish key is never read.
                val url = when (AppCountryCode.NORWAY) {
                    AppCountryCode.NORWAY -> fragment.remoteConfig.getString("url_onh_info_preemption")
                    AppCountryCode.SWEDEN -> fragment.remoteConfig.getString("url_onh_info_preemption_se")
                }
                // If the looked-up value is null, the !! throws NullPointerException before any
                // URL is opened.
                fragment.openUrl(url!!)
                return Unit
            }
            else -> {
                val fragment = owner as SalesAssignmentsFilterDialogFragment
                // Runs the assignment filter again on the dialog's view model.
                fragment.viewModel.filterAssignments()
                return Unit
            }
        }
    }
}
