package no.talvevex.obosapp.models.eltelin

import U6.q_2

/**
 * The name strings mix casing: NA and UNKNOWN are uppercase, the others camelCase.
 */
enum class PartOwnershipAvailability {
    @q_2(name = "available") Available,
    @q_2(name = "NA") NotApplicable,
    @q_2(name = "soldOut") SoldOut,
    @q_2(name = "UNKNOWN") Unknown
}
