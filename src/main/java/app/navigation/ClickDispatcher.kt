/*
 * Routes a view click to one of several actions chosen by an integer kind, casting the stored
 * target to the type that action needs. Kinds 0 to 3 navigate up, collapse a search item, signal
 * an up selection or notify an empty-list listener. Every other kind toggles password masking on a
 * text field.
 */
package app.navigation

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import app.views.PasswordToggleView
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment
import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsListAdapter

class ClickDispatcher(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A target whose type does not match its kind makes the cast throw ClassCastException.
        when (kind) {
            0 -> (target as TermsFragment).findNavController().navigateUp()
            1 -> (target as BrideDexFragment).searchMenuItem?.collapseActionView()
            2 -> (target as PreemptionSelectFundingEvidenceFragment).upSelected()
            3 -> (target as StarredPreemptionsListAdapter.NoItemViewHolder)
                .listener
                ?.onActionClick()
            else -> {
                val passwordView = target as PasswordToggleView
                val textView = passwordView.textView
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped,
                    // because swapping it resets the text and the selection would otherwise be
                    // lost.
                    val start = textView.selectionEnd
                    if (passwordView.textView?.transformationMethod is PasswordTransformationMethod) {
                        passwordView.textView?.transformationMethod = null
                    } else {
                        passwordView.textView?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so only a real position is
                    // restored.
                    if (start >= 0) {
                        passwordView.textView?.setSelection(start)
                    }
                    // The icon is refreshed after the toggle so it reflects the new masked or
                    // shown state.
                    passwordView.updateIcon()
                }
            }
        }
    }
}
