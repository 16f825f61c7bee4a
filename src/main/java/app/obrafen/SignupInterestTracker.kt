/*
 * Handles an interest signup on the OBOS web. It first passes an interest anchor for the target's
 * URL type to the fragment, then records the signup in Amplitude and the analytics logger with
 * type obos. The state must be ClaimInterestTarget.ObosWeb, otherwise the cast throws before any
 * event is sent.
 */
package app.obrafen

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.zallatra.AnchorItem
import no.talvevex.obosapp.scenes.zallatra.ClaimInterestTarget
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

class SignupInterestTracker(private val fragment: ZallaTraFragment, private val state: ClaimInterestTarget) : () -> Unit
{
	override fun invoke ()
	{
		// Each branch passes the matched ObosWebUrlType unchanged into InterestAnchor.
		when((state as ClaimInterestTarget.ObosWeb).urlType)
		{
			ObosWebUrlType.ONH->{
				fragment.handleAnchorItem(AnchorItem.InterestAnchor(ObosWebUrlType.ONH))
			}
			ObosWebUrlType.OBW->{
				fragment.handleAnchorItem(AnchorItem.InterestAnchor(ObosWebUrlType.OBW))
			}
		}


        val amplitude = ObosMedlemApplication.amplitude
        val properties = arrayOf(
            Analytics.Param.InterestSignupType to "obos",
            Analytics.Param.ProjectId to fragment.projectId,
            Analytics.Param.ProjectName to fragment.projectName,
            Analytics.Param.GroupId to fragment.groupId
        ).filter { it.second != null }
        // This uses the same event names as the external URL signup; only the type value obos
        // tells the two apart.
        Analytics.track(
            amplitude,
            Analytics.Event.OnhProjectInterestSignupExternal,
            properties.toMap()
        )
		fragment.analyticsLogger.logEvent(
			AnalyticsEvent.ONH_PROJECT_SIGNUP_INTEREST_EXTERNAL,
			mapOf(
				"interest_signup_type" to "obos",
				"project_name" to (fragment.projectName ?: ""),
				"project_id" to (fragment.projectId ?: ""),
				"group_id" to (fragment.groupId ?: ""),
			)
		)
	}
}
