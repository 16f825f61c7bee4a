/*
 * Builds and shows a two-button confirmation dialog for fragments that derive from this base, and
 * dismisses it when the fragment's view is destroyed. showAbortDialog fills an argument bundle,
 * wires each button to an invoker, and keeps the dialog in abortDialog so that onDestroyView can
 * reach it.
 */
package app.callbacks2

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.injection.AbortReportFragmentBase
import app.housing.ui.InfoDialogFragment
import app.ui.listeners.FragmentActionInvoker
import app.ui.listeners.FragmentAnalyticsInvoker
import no.talvevex.obosapp.R

abstract class AbortReportBaseFragment<VB : ViewBinding> : AbortReportFragmentBase<VB>() {

    /**
     * Holds only the most recently shown dialog, so a second call to showAbortDialog replaces the
     * reference.
     */
    var abortDialog: InfoDialogFragment? = null

    fun showAbortDialog() {
        val bundle = Bundle().apply {
            putString("title", getString(R.string.preemption_abort_dialog_title))
            putString("body", getString(R.string.preemption_abort_dialog_body))
            putString("text_to_bold", null)
            putString("top_button_title", getString(R.string.preemption_abort_dialog_cancel_text))
            putString(
                "bottom_button_title",
                getString(R.string.preemption_abort_dialog_abort_text)
            )
        }
        val dialog = InfoDialogFragment().apply {
            arguments = bundle
        }
        abortDialog = dialog
        dialog.topButtonAction = { FragmentActionInvoker(3, this).invoke() }
        dialog.bottomButtonAction = { FragmentAnalyticsInvoker(3, this).invoke() }
        dialog.show(parentFragmentManager, "AbortReportPreemptionDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Allowing state loss lets the dismissal go through even after the fragment's state has
        // been saved.
        abortDialog?.dismissAllowingStateLoss()
    }
}
