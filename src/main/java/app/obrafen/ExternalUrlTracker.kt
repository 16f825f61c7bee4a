/*
 * Handles an external interest signup. It records the signup in Amplitude and in the analytics
 * logger, then opens the target's URL. The state must be ClaimInterestTarget.External, or the cast
 * before opening the URL throws after both events have already been sent.
 */
package app.obrafen

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.deeplink.AppUtils
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.zallatra.ClaimInterestTarget
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

class ExternalUrlTracker(private val fragment: ZallaTraFragment, private val state: ClaimInterestTarget) : () -> Unit
{
	override fun invoke ()
	{
        val amplitude = ObosMedlemApplication.amplitude
        // Pairs with a null value are dropped, so a missing project id, name or group id is left
        // out of the Amplitude properties. The second logger sends an empty string instead.
        val properties = arrayOf(
            Analytics.Param.InterestSignupType to "external_url",
            Analytics.Param.ProjectId to fragment.projectId,
            Analytics.Param.ProjectName to fragment.projectName,
            Analytics.Param.GroupId to fragment.groupId
        ).filter { it.second != null }
        Analytics.track(
            amplitude,
            Analytics.Event.OnhProjectInterestSignupExternal,
            properties.toMap()
        )
		fragment.analyticsLogger.logEvent(
			AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_EXTERNAL,
			mapOf(
				"interest_signup_type" to "external_url",
				"project_name" to (fragment.projectName ?: ""),
				"project_id" to (fragment.projectId ?: ""),
				"group_id" to (fragment.groupId ?: ""),
			)
		)
        AppUtils.openUrl(
            fragment,
            (state as ClaimInterestTarget.External).url,
            null
        )
	}
}
