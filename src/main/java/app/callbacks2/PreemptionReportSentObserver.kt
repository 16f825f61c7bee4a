/*
 * Reacts to report-preemption state changes. Only once the report has been sent does it record the
 * event and fill the sent screen. The event goes to the application's amplitude tracker and to the
 * fragment's logger. The fragment's binding then gets the street name, a labelled case number and
 * a building icon. Every other state is ignored.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.analytics.Analytics.trackEvent
import app.analytics.LogEvent
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionReportSentFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState

class PreemptionReportSentObserver(val fragment: PreemptionReportSentFragment
) : Observer<ReportPreemptionState> {
    override fun onChanged(state: ReportPreemptionState) {
        when (state) {
            is ReportPreemptionState.PreemptionReportSent -> {
                ObosMedlemApplication.amplitude.trackEvent(
                    Analytics.AnalyticsEvent.PreemptionRegister,
                    // Only parameters that have a value are sent
                    listOf(
                        Analytics.AnalyticsParam.CaseNumber to state.caseNumber,
                        Analytics.AnalyticsParam.AdTitle to state.streetName
                    ).filter { it.second != null }.toMap()
                )
                // Unlike the tracked event, this map always has both keys, with an empty ad title
                // when the street name is null.
                fragment.logger.logEvent2(
                    LogEvent.PREEMPTION_REGISTER,
                    mapOf("case_number" to state.caseNumber, "ad_title" to (state.streetName
                        ?: ""))
                )
                // Binding fields are reached through safe calls, so these updates are skipped when
                // the binding is null.
                fragment.binding?.reportPreemptionAdTitle?.text = state.streetName

                // Without a case number the text is cleared, so the bare label never shows. For
                // example, case 123 becomes the case_number string, a space, then 123.
                fragment.binding?.reportPreemptionCaseNumber?.text =
                    state.caseNumber?.let { fragment.getString(R.string.case_number) + " " + it }.orEmpty()

                val imageRes = state.buildingType.imageRes
                fragment.binding?.ivBuildingIcon?.setImageResource(imageRes)
            }
            else -> {}
        }
    }
}
