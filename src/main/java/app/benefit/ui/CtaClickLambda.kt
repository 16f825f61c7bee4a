/*
 * A single no-argument click handler serves two unrelated screens; kind picks the behaviour and
 * the three untyped arguments are read by position. Kind 0 treats them as a log function, a hero
 * CTA and a URI handler. Any other kind treats them as a sales view holder, a formatted address
 * and a sales card. The casts throw ClassCastException if the arguments don't match the kind.
 */
package app.benefit.ui

import androidx.compose.ui.platform.UriHandler
import app.analytics.AnalyticsKeys.AnalyticsParam
import adapters.HousingEventAdapter
import no.talvevex.obosapp.models.benefit.HeroDto
import no.talvevex.obosapp.models.eltelin.SalesCardDto

internal class CtaClickLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val logFunction = firstArg as (Map<AnalyticsParam, String>?) -> Unit
                val cta = secondArg as HeroDto.Cta
                val uriHandler = thirdArg as UriHandler

                // The URL is logged before it is opened, and a failing openUri is caught, so this
                // branch never throws from the open call.
                logFunction(
                    mapOf(
                        AnalyticsParam.Url to cta.url
                    )
                )
                try {
                    uriHandler.openUri(cta.url)
                } catch (th: Throwable) {
                    Result.failure<Unit>(th)
                }
            }
            else -> {
                val viewHolder = firstArg as HousingEventAdapter.SalesViewHolder
                val addressFormatted = secondArg as String
                val salesEventData = thirdArg as SalesCardDto
                // With no listener set, or no meeting position, the click is dropped.
                salesEventData.salesMeeting?.geoLocation?.let {
                    viewHolder.listener?.onLocationSelected(addressFormatted, it)
                }
            }
        }
    }
}
