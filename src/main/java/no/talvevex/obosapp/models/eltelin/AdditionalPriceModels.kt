/*
 * Groups a required houseChange flag with three nullable price parts, any of which may be absent.
 */
package no.talvevex.obosapp.models.eltelin

data class AdditionalPriceModels(
    val houseChange: Boolean,
    val startLiving: StartLiving?,
    val partOwnershipModel: List<PartOwnership>?,
    val partOwnershipAvailability: PartOwnershipAvailability?
)
