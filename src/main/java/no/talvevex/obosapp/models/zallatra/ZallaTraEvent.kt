/*
 * Optional event data with dates, link, location and register URL; enabled defaults to false,
 * start and end dates to null.
 */
package no.talvevex.obosapp.models.zallatra

data class ZallaTraEvent (
    val dates: List<ZallaTraEventDate>?,
    val description: String?,
    val endDate: String? = null,
    val enabled: Boolean? = false,
    val headline: String?,
    val linkResource: LinkResource?,
    val location: GeoLocation?,
    val registerUrl: String?,
    val startDate: String? = null,
)
