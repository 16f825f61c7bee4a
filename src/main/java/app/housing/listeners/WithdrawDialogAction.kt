/*
 * Opens a confirmation dialog for withdrawing a preemption, or with any other kind fetches a
 * benefit contest by id. The dialog's top button is wired to WithdrawPreemptionAction kind 0 with
 * the same status, so confirming starts the withdraw request.
 */
package app.housing.listeners

import android.os.Bundle
import app.benefits.BenefitsViewModel
import app.housing.ui.InfoDialogFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.PreemptionStatus
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

// kind selects which of the captured actions runs
class WithdrawDialogAction(
  private val receiver: Any,
  private val kind: Int,
  private val argument: Any
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> with(receiver as HousingAdFragment) {
        val preemptionStatus = argument as PreemptionStatus
        val title = getString(R.string.going_to_withdraw_title)
        val body = getString(R.string.going_to_withdraw_info_text,
          housingAd.address.readableStringShort.let {
            // A blank short address is replaced by a fixed phrase in the body, but textToBold
            // still uses the raw, possibly blank, address.
            if (it.isBlank()) "denne boligen" else it
          })

        val textToBold = housingAd.address.readableStringShort
        val topButtonText = getString(R.string.going_to_withdraw_reject)
        val bottomButtonText = getString(R.string.verb_cancel)

        // A fresh dialog replaces any previous one in infoDialog, which the withdraw status
        // observer later updates.
        infoDialog = InfoDialogFragment()
        val arguments = Bundle()
        arguments.putString("title", title)
        arguments.putString("body", body)
        arguments.putString("text_to_bold", textToBold)
        arguments.putString("top_button_title", topButtonText)
        arguments.putString("bottom_button_title", bottomButtonText)
        infoDialog?.arguments = arguments

        infoDialog?.topButtonAction = WithdrawPreemptionAction(this, 0, preemptionStatus)

        infoDialog?.show(childFragmentManager, "key_dialog_withdraw_preemption")
      }
      else -> {
        val viewModel = receiver as BenefitsViewModel
        val id = argument as String
        viewModel.fetchContest(id)
      }
    }
  }
}
