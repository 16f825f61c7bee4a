/*
 * On a click, logs an external-URL analytics event for the housing ad and then opens the ad's
 * external link from the fragment. The case number sent is crmCaseNumber, or caseNumber when that
 * is null.
 */
package app.housing.listeners

import app.analytics.AnalyticsEvent
import android.view.View
import app.deeplink.openUrl
import no.talvevex.obosapp.models.ExternalUrl
import no.talvevex.obosapp.models.HousingAd
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

class ExternalUrlClickListener(
    val fragment: HousingAdFragment,
    val housingAd: HousingAd,
    val externalUrl: ExternalUrl
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analytics.logEvent(
            AnalyticsEvent.PREEMPTION_OPEN_EXTERNAL_URL,
            mapOf(
                "case_number" to (housingAd.crmCaseNumber ?: housingAd.caseNumber),
                "ad_title" to housingAd.address.readableStringShort
            )
        )
        // Logging runs first, so the event is recorded even if opening the URL throws.
        fragment.openUrl(externalUrl.url)
    }
}
