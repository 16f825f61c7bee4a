/*
 * Implements a click callback as one function object whose untyped constructor arguments are cast
 * according to kind. Kind 0 treats them as a logging function, a CTA and a UriHandler: it logs an
 * external CTA click and opens the URL. Any other kind treats them as a ZallaTraFragment, a
 * PropertyProject and a LeadDto, logging a signup-interest event and navigating to the
 * report-interest action. Arguments that don't match the kind throw ClassCastException only when
 * the click happens.
 */
package app.module.content

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.TrackedEvent
import app.deeplink.AppUtils
import app.obrafen.ActionToReportInterest
import app.util.failure
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.zallatra.LeadDto
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

/**
 * Click action shared by several screens; [kind] selects which action runs.
 */
class ModuleActionLambda(
    private val receiver: Any,
    private val payload: Any,
    private val context: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val logFunction = receiver as (Analytics.AnalyticsEvent, Map<Analytics.AnalyticsParam, String>) -> Unit
                val cta = payload as ModuleDto.CtaDto
                val uriHandler = context as UriHandler
                // Logging runs first, so the click is recorded even if opening the URI fails.
                logFunction.invoke(
                    Analytics.AnalyticsEvent.ExternalCtaClick,
                    mapOf(Analytics.AnalyticsParam.Url to cta.url),
                )

                // A Throwable from openUri is caught and passed to failure, so it does not escape
                // the click handler.
                try {
                    uriHandler.openUri(cta.url)
                } catch (e: Throwable) {
                    failure(e)
                }
            }

            else -> {
                val fragment = receiver as ZallaTraFragment
                val propertyProject = payload as PropertyProject
                val leadDto = context as LeadDto
                // A missing name or group id is logged as an empty string.
                fragment.analyticsLogger.logEvent(
                    TrackedEvent.ONH_PROJECT_SIGNUP_INTEREST_START,
                    mapOf(
                        "project_id" to propertyProject.id,
                        "project_name" to (propertyProject.name ?: ""),
                        "group_id" to (propertyProject.groupId ?: ""),
                    ),
                )
                AppUtils.navigateIfActionExists(
                    fragment.findNavController(),
                    ActionToReportInterest(
                        propertyProject.name,
                        leadDto,
                        propertyProject.id,
                        propertyProject.groupId,
                    ),
                    null,
                )
            }
        }
    }
}
