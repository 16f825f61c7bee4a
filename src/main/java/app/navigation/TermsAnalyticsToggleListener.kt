/*
 * Stores a checkbox's checked state in the terms fragment's termsChecked flag, then has the
 * fragment recompute its continue button from that flag.
 */
package app.navigation

import android.widget.CompoundButton
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment

class TermsAnalyticsToggleListener(
    private val fragment: TermsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.termsChecked = isChecked
        fragment.updateContinueButton()
    }
}
