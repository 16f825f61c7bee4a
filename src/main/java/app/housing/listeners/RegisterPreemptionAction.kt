/*
 * Starts the preemption registration flow: records a start event through two analytics channels,
 * then navigates from the housing ad to the report screen carrying reportPreemption.
 */
package app.housing.listeners

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.navigation.navigateSafe
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.PreemptionStatus
import no.talvevex.obosapp.models.ReportPreemption
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

class RegisterPreemptionAction(
  private val preemptionStatus: PreemptionStatus,
  private val housingAdFragment: HousingAdFragment,
  private val reportPreemption: ReportPreemption
) : () -> Unit {
  override fun invoke() {
    with(housingAdFragment) {
      // The case number is crmCaseNumber when non-null, otherwise caseNumber; here it is converted
      // to a String, while the second log below passes caseNumber unconverted.
      Analytics.track(
        ObosMedlemApplication.amplitude,
        Analytics.AnalyticsEvent.PreemptionRegisterStart,
        mapOf(
          Analytics.AnalyticsParam.CaseNumber to (preemptionStatus.crmCaseNumber
            ?: preemptionStatus.caseNumber.toString()),
          Analytics.AnalyticsParam.AdTitle to housingAd.address.readableStringShort
        )
      )
      analytics.log(
        AnalyticsEvent.PREEMPTION_REGISTER_START, mapOf(
          "case_number" to (preemptionStatus.crmCaseNumber
            ?: preemptionStatus.caseNumber),
          "ad_title" to housingAd.address.readableStringShort
        )
      )
      // Navigation happens only after both events are sent, and navigateSafe gets no navigation
      // options.
      findNavController().navigateSafe(ActionHousingAdFragmentToReportPreemption(reportPreemption), null)
    }
  }
}
