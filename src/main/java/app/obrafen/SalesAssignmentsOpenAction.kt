package app.obrafen

import T7.I_2
import app.analytics.AnalyticsEvent
import app.deeplink.AppUtils
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

class SalesAssignmentsOpenAction(private val salesAssignments: List<ElteLinPreview>?, private val fragment: ZallaTraFragment) : () -> Unit
{
	override fun invoke ()
	{
		// The !! throws on a null list before anything is logged or navigated.
		val action =
			ActionToSalesAssignments(
				salesAssignments!!.toTypedArray(),
				fragment.projectName, fragment.viewModel().prinoTro
			)
		fragment.analyticsLogger().logEvent(
			AnalyticsEvent.ONH_SALESASSIGNMENTS_OPEN,
			I_2.A(
				"project_name" to (fragment.projectName ?: "")
			)
		)
		// Navigation comes after logging, so the event is recorded even if no navigation happens.
		AppUtils.navigateIfActionExists(
			D9.l_2.i(fragment),
			action,
			null
		)
	}
}
