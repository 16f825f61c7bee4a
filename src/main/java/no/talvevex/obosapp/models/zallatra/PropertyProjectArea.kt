/*
 * Holds a project area's id, name and route segment, each nullable.
 */
package no.talvevex.obosapp.models.zallatra

data class PropertyProjectArea(
    val id: String?,
    val name: String?,
    val routeSegment: String?
)
