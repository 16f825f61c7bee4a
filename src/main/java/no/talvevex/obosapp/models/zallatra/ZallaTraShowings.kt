/*
 * Holds three optional events: building plot, open house and weekend.
 */
package no.talvevex.obosapp.models.zallatra

data class ZallaTraShowings (
    val buildingPlotEvent: ZallaTraEvent?,
    val openHouseEvent: ZallaTraEvent?,
    val weekendEvent: ZallaTraEvent?
)
