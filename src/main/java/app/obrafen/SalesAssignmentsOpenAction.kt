/*
 * Opens the sales assignments screen. It builds a navigation action from the assignments, project
 * name and filter state, logs an open event, then passes the action to
 * AppUtils.navigateIfActionExists.
 */
package app.obrafen

import app.analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import app.deeplink.AppUtils
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

class SalesAssignmentsOpenAction(private val salesAssignments: List<ElteLinPreview>?, private val fragment: ZallaTraFragment) : () -> Unit
{
	override fun invoke ()
	{
		val action =
			ActionToSalesAssignments(
				salesAssignments!!.toTypedArray(),
				fragment.projectName, fragment.args.filterState
			)
		fragment.analyticsLogger.logEvent(
			AnalyticsEvent.ONH_SALESASSIGNMENTS_OPEN,
			mapOf(
				"project_name" to (fragment.projectName ?: "")
			)
		)
		AppUtils.navigateIfActionExists(
			fragment.findNavController(),
			action,
			null
		)
	}
}
