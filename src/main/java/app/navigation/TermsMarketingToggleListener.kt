/*
 * Copies a checkbox's checked state into the terms fragment's privacyChecked flag, then has the
 * fragment recompute its continue button.
 */
package app.navigation

import android.widget.CompoundButton
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment

class TermsMarketingToggleListener(
    private val fragment: TermsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.privacyChecked = isChecked
        fragment.updateContinueButton()
    }
}
