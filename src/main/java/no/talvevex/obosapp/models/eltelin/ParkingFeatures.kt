/*
 * Parking details as plain data: carport is required, and the last three nullable flags default to
 * false when not passed.
 */
package no.talvevex.obosapp.models.eltelin

data class ParkingFeatures(
    val carport: Boolean,
    val electricVehicleCharging: String?,
    val garageSpacesAssigned: Int?,
    val garageSpacesForSale: Boolean? = false,
    val outdoorParkingSpace: Boolean? = false,
    val privateGarage: Boolean? = false,
)
