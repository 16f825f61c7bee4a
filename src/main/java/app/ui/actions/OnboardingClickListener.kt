/*
 * Handles an onboarding or purchase-model click chosen by mode. Mode 0 passes a support address
 * and the recovery text to sendEmail. Mode 1 calls an optional callback. Any other mode selects
 * the living-start purchase model.
 */
package app.ui.actions

import android.view.View

// Handles one of several click actions, chosen by mode.
class OnboardingClickListener(val mode: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment
                app.deeplink.AppUtils.sendEmail(
                    fragment,
                    when (no.talvevex.obosapp.enums.AppCountryCode.NORWAY) {
                        no.talvevex.obosapp.enums.AppCountryCode.NORWAY -> "support@norway.example"
                        no.talvevex.obosapp.enums.AppCountryCode.SWEDEN -> "support@sweden.example"
                    },
                    fragment.getString(no.talvevex.obosapp.R.string.onboarding_recovery_mail),
                )
            }
            // target may be null here, and the safe call then makes the click do nothing.
            1 -> (target as (() -> Unit)?)?.invoke()
            else -> (target as no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment).selectPurchaseModel(
                no.talvevex.obosapp.enums.PurchaseModel.LIVING_START,
            )
        }
    }
}
