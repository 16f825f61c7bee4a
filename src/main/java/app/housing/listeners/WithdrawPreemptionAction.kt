/*
 * Starts a preemption withdraw, fetches a benefit contest, or forwards a configured info URL to a
 * price-model row, chosen by kind. For the withdraw, Loading is posted to caseNumberEvents before
 * runAsync runs the request with a success and an error-mapping callback.
 */
package app.housing.listeners

import app.priceinfo.PriceModelInfoAdapter
import app.benefits.BenefitsViewModel
import no.talvevex.obosapp.models.PreemptionStatus
import no.talvevex.obosapp.models.PreemptionWithdrawDto
import no.talvevex.obosapp.scenes.preemption.housingad.CaseNumberResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

// kind selects which of the captured actions runs
class WithdrawPreemptionAction(
  private val receiver: Any,
  private val kind: Int,
  private val argument: Any
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> with(receiver as HousingAdFragment) {
        val preemptionStatus = argument as PreemptionStatus
        val viewModel = housingAdViewModel
        // crmCaseNumber wins when non-null; otherwise the numeric caseNumber becomes text, so 1234
        // becomes "1234".
        val caseNumber = preemptionStatus.crmCaseNumber
          ?: preemptionStatus.caseNumber.toString()
        val adTitle = housingAd.address.readableStringShort
        val firstRefusalNotificationId = preemptionStatus.firstRefusalNotificationId

        // Loading is set before the request starts, so observers such as the info dialog show the
        // pending caption right away.
        viewModel.caseNumberEvents.value = CaseNumberResult.Loading
        // start time is passed on so the success handler can measure the request
        val startTime = System.currentTimeMillis()
        val dto = PreemptionWithdrawDto(caseNumber, firstRefusalNotificationId)
        viewModel.runAsync(
          WithdrawPreemptionRequest(viewModel, dto),
          PreemptionWithdrawCallback(caseNumber, adTitle, viewModel, startTime),
          ErrorMappingCallback(0, viewModel)
        )
      }
      1 -> {
        val viewModel = receiver as BenefitsViewModel
        val id = argument as String
        viewModel.fetchContest(id)
      }
      else -> {
        val viewHolder = receiver as PriceModelInfoAdapter.HouseChangeHolder
        val adapter = argument as PriceModelInfoAdapter
        // Reads the URL string from remote config under this key and hands it to the holder's
        // onTextSubmitted callback.
        viewHolder.callbacks.onTextSubmitted(adapter.remoteConfig.getString("url_onh_info_boligbytte"))
      }
    }
  }
}
