/*
 * Handles a fragment click, with mode picking the action: dialing a support number, showing an
 * abort dialog, choosing the part-own purchase model, or navigating from the report-interest
 * screen. target is typed as a base binding fragment, but each branch casts it to one specific
 * screen. A target and mode that do not match fail at the cast.
 */
package app.ui.actions

import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment

// Handles one of several click actions, chosen by mode.
class FragmentClickListener(val target: BaseBindingFragment<*>, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> app.deeplink.AppUtils.dialPhone(
                target as no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment,
                when (no.talvevex.obosapp.enums.AppCountryCode.NORWAY) {
                    no.talvevex.obosapp.enums.AppCountryCode.NORWAY -> "00 00 00 00"
                    no.talvevex.obosapp.enums.AppCountryCode.SWEDEN -> "000 000 00 00"
                },
            )
            1 -> (target as no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment).showAbortDialog()
            2 -> (target as no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment).selectPurchaseModel(
                no.talvevex.obosapp.enums.PurchaseModel.PART_OWN,
            )
            else -> {
                val fragment = target as no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment
                // Navigate only when the current destination has this action.
                app.navigation.navController(fragment).run {
                    if (currentDestination?.getAction(no.talvevex.obosapp.R.id.paymentsCloseItemsHolder) != null) navigate(
                        no.talvevex.obosapp.R.id.paymentsCloseItemsHolder,
                        Bundle(),
                    )
                }
            }
        }
    }
}
