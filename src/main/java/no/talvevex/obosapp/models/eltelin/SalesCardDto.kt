/*
 * Describes one sales card: three optional dates kept as unparsed strings, an optional sales
 * meeting and a required card type. @Parcelize generates the Parcelable code, so cards can be
 * passed in Android bundles.
 */
package no.talvevex.obosapp.models.eltelin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import no.talvevex.obosapp.models.zallatra.SalesMeeting

@Parcelize
data class SalesCardDto(
    val initialSalesStartDate: String?,
    val preSaleDeadlineDate: String?,
    val preSaleStartDate: String?,
    val salesMeeting: SalesMeeting?,
    val type: SalesCardType,
) : Parcelable
