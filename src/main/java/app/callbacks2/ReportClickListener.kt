/*
 * A click listener whose kind picks the fragment and the action. Kind 0 cancels the pending report
 * submission and raises a navigation event. Any other kind locks the info dialog open and runs its
 * top button action.
 */
package app.callbacks2

import android.view.View
import androidx.fragment.app.Fragment
import app.housing.ui.InfoDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

class ReportClickListener(val kind: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as PreemptionConfirmBeforeReportFragment).apply {
                    viewModel.apply {
                        submitJob?.cancel()
                        navigationEvents2.value = true
                    }
                }
            }
            else -> {
                val frag = target as InfoDialogFragment
                // The dialog becomes non-cancellable before the action runs, so outside touches
                // and back presses cannot close it.
                frag.dialog?.setCanceledOnTouchOutside(false)
                frag.dialog?.setCancelable(false)
                // If topButtonAction is null, the elvis falls through and the dialog is dismissed.
                frag.topButtonAction?.invoke() ?: frag.dismiss()
            }
        }
    }

}
