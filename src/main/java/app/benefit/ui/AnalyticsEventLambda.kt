/*
 * Adapts a two-argument analytics callback to one fixed campaign. Each call passes the event and
 * its parameter map to logCampaignEvent on the tracker, together with the campaign captured at
 * construction.
 */
package app.benefit.ui

import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsKeys.AnalyticsEvent
import app.analytics.AnalyticsKeys.AnalyticsParam
import app.analytics.BenefitAnalytics.logCampaignEvent
import no.talvevex.obosapp.api.benefit.dto.CampaignDto

internal class AnalyticsEventLambda(private val amplitude: AmplitudeTracker, private val campaign: CampaignDto) :
    Function2<AnalyticsEvent, Map<AnalyticsParam, String>, Unit> {
        override fun invoke(p1: AnalyticsEvent, p2: Map<AnalyticsParam, String>) {
            amplitude.logCampaignEvent(
                event = p1,
                campaign = campaign,
                params = p2
            )
        }
    }
