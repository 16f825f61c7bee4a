/*
 * Region with required id and routeSegment, nesting an optional subRegion of the same type.
 */
package no.talvevex.obosapp.models.zallatra

data class ZallaTraRegion (
    val id: String,
    val name: String?,
    val routeSegment: String,
    val subRegion: ZallaTraRegion?
)
