/*
 * Records a preemption withdraw through two analytics paths, then schedules HousingAdCallback kind
 * 0 for the case via runAfterMinimumDelay.
 */
package app.housing.listeners

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.deeplink.AppUtils
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

/**
 * Lambda callback that performs the case withdraw API call result handling.
 */
class PreemptionWithdrawCallback(
    val caseNumber: String,
    val adTitle: String,
    val owner: HousingAdViewModel,
    val delay: Long
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Both tracking calls send the same case number and ad title, but under different key
        // types.
        Analytics.track(
            ObosMedlemApplication.amplitude,
            Analytics.AnalyticsEvent.PreemptionWithdraw,
            mapOf(
                Analytics.AnalyticsParam.CaseNumber to caseNumber,
                Analytics.AnalyticsParam.AdTitle to adTitle
            )
        )
        owner.logger.log(
            AnalyticsEvent.PREEMPTION_WITHDRAW,
            hashMapOf(
                "case_number" to caseNumber,
                "ad_title" to adTitle
            )
        )
        // value is never read, and the follow-up always goes through runAfterMinimumDelay with the
        // given delay.
        AppUtils.runAfterMinimumDelay(delay, HousingAdCallback(owner, 0, caseNumber))
        return Unit
    }
}
