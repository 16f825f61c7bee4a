/*
 * Routes a view click to one of two fragment actions chosen by kind. Kind 0 asks the funding
 * evidence fragment to show its abort dialog. Any other kind builds and shows a cancellable
 * account deletion confirmation on the account settings fragment.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.BaseBindingFragment
import app.listeners.ForceUpdateDismissListener
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment
import no.talvevex.obosapp.scenes.profile.settings.accountsettings.AccountSettingsFragment

/**
 * kind must match the runtime type of target. A mismatched pair is not caught at construction and
 * throws ClassCastException on the first click.
 */
class ClickDispatcher(val target: BaseBindingFragment<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> ((target) as PreemptionSelectFundingEvidenceFragment).showAbortDialog()
        else -> ((target) as AccountSettingsFragment).let { fragment ->
            fragment.requireContext().let { context ->
                val builder = AlertDialog.Builder(context, R.style.RoundedAlertDialogTheme)
                // Cancel gets a null listener, so it only closes the dialog, while the positive
                // button hands the fragment to ForceUpdateDismissListener with code 0.
                builder.setTitle(context.getText(R.string.settings_your_account_delete_dialog_title))
                    .setMessage(context.getText(R.string.settings_your_account_delete_dialog_text))
                    .setCancelable(true)
                    .setNegativeButton(context.getText(R.string.dialog_cancel), null)
                    .setPositiveButton(context.getText(R.string.settings_your_account_delete_dialog_action), ForceUpdateDismissListener(0, fragment))
                    .run { builder.create() }
                    .run { show() }
            }
        }
    }
}
