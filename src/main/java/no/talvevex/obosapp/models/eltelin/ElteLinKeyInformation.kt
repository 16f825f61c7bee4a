/*
 * Holds key facts about a listing: its address, floor, room count, housing and ownership type,
 * parking, construction completion and several area figures. Every field except address is
 * nullable, so readers must handle missing values.
 */
package no.talvevex.obosapp.models.eltelin

import no.talvevex.obosapp.models.zallatra.ConstructionCompletion
import no.talvevex.obosapp.models.zallatra.Place

data class ElteLinKeyInformation(
    val address: Place,
    val bra: Double?,
    val constructionCompletion: ConstructionCompletion?,
    val floor: Int?,
    val housingType: String?,
    val numberOfRooms: Int?,
    val ownershipType: String?,
    val parkingFeatures: ParkingFeatures?,
    val internalBRA: Double?,
    val externalBRA: Double?,
    val enclosedBalconyArea: Double?,
    val patioBalconyArea: Double?,
    val prom: Double?,
)
