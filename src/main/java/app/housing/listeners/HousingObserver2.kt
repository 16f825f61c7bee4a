/*
 * Observes a LiveData value and updates one of three fragments chosen by kind, casting both the
 * event and the target to the types of that branch. Kind 0 handles preemption star updates. A
 * pending update shows a confirmation snackbar, and a failed one shows an error and rolls the star
 * back. Kind 1 shows the filter result count. Any other kind sets up the interest button for the
 * claim target. A mismatched event or target throws ClassCastException.
 */
package app.housing.listeners

import app.analytics.AnalyticsEvent
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import app.deeplink.hide
import app.obrafen.ExternalUrlTracker
import app.obrafen.SignupInterestTracker
import app.module.content.ModuleActionLambda
import no.talvevex.obosapp.scenes.zallatra.ClaimInterestTarget
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import no.talvevex.obosapp.scenes.preemption.housingad.PreemptionStatusUpdate
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class HousingObserver2(
    val target: BaseBindingFragment<*>,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (kind) {
            0 -> {
                val update = event as PreemptionStatusUpdate
                val fragment = target as HousingAdFragment
                when (update) {
                    is PreemptionStatusUpdate.Pending -> {
                        // The current isStarred value picks one of two string resources. The
                        // pending snackbar therefore describes whichever state the fragment
                        // already shows.
                        val message = if (fragment.isStarred) {
                            fragment.getString(2131952076)
                        } else {
                            fragment.getString(2131952078)
                        }
                        fragment.showSnackbar(fragment.view, message, -1, false)
                        // Only starring is logged. A pending unstar shows its snackbar but sends
                        // no analytics event.
                        if (fragment.isStarred) {
                            fragment.analytics.logEvent(
                                AnalyticsEvent.PREEMPTION_STAR_HOUSING_AD,
                                mapOf(
                                    "case_number" to (fragment.housingAd.crmCaseNumber ?: fragment.housingAd.caseNumber),
                                    "ad_title" to fragment.housingAd.address.readableStringShort
                                )
                            )
                        }
                    }
                    is PreemptionStatusUpdate.Failed -> {
                        // The error snackbar comes before the rollback. Its text does not depend
                        // on the star state.
                        fragment.showSnackbar(fragment.view, fragment.getString(2131951685), -1, false)
                        // Restore the star state carried by the failed update
                        fragment.isStarred = update.oldStatus
                        // The options menu is rebuilt so that it shows the restored star. If the
                        // fragment has no activity, this call is skipped, and isStarred still
                        // holds the old state.
                        fragment.activity?.invalidateOptionsMenu()
                    }
                }
            }
            1 -> {
                // A null event throws here, because the cast is to a non-null Int.
                val count = event as Int
                val fragment = target as HousingFilterFragment
                // The count is passed as text to a formatted string resource. For example, 12
                // becomes the argument "12". If the binding or the view is gone, nothing is set.
                fragment.binding?.showResultsText?.text = fragment.getString(2131952099, count.toString())
            }
            else -> {
                val state = event as ClaimInterestTarget
                val fragment = target as ZallaTraFragment
                // Each enabled target replaces the button's click handler, so the latest observed
                // state decides what a tap does. The CrmProject handler also captures the project
                // and lead from that state.
                when (state) {
                    is ClaimInterestTarget.CrmProject ->
                        fragment.binding?.interestButton?.onClick = ModuleActionLambda(fragment, state.propertyProject, state.lead, 1)
                    is ClaimInterestTarget.External ->
                        fragment.binding?.interestButton?.onClick = ExternalUrlTracker(fragment, state)
                    is ClaimInterestTarget.ObosWeb ->
                        fragment.binding?.interestButton?.onClick = SignupInterestTracker(fragment, state)
                    is ClaimInterestTarget.Disabled -> {
                        // Disabled wires no button. The lead container is hidden and the
                        // content padding is set to zero on all sides.
                        fragment.binding?.leadContainer?.hide()
                        fragment.binding?.contentContainer?.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
    }
}
