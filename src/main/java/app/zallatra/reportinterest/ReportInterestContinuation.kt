package app.zallatra.reportinterest

import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel

class ReportInterestContinuation(
  val viewModel: ZallaTraReportInterestViewModel,
  val leadDto: LeadDto
) {
  /**
   * Sends the captured leadDto with the access token and returns the service result unchanged.
   */
  suspend operator fun invoke(accessToken: String): Any? {
    return viewModel.zallaTraService.reportLead(accessToken, leadDto)
  }
}
