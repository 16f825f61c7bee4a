package app.zallatra.reportinterest

import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ReportInterestViewModel

class ReportInterestContinuation(
  val viewModel: ReportInterestViewModel,
  val leadDto: LeadDto
) {
  /**
   * Sends the captured leadDto with the optional extra text and returns the service result
   * unchanged.
   */
  suspend operator fun invoke(supplementaryInformation: String?): Any? {
    return viewModel.zallaTraService.reportLead(supplementaryInformation, leadDto)
  }
}
