/*
 * Groups four optional places: the object's own, its building plot and two open-house event
 * locations.
 */
package no.talvevex.obosapp.models.zallatra

data class Places(val buildingPlot: Place?,
                  val openHouseEventApartment: Place?,
                  val openHouseEventCenter: Place?,
                  val self: Place?)
