/*
 * Load state for one ad: Loading, Failure with an ObosHttpError, or Success bundling the ad, its
 * preemption status and whether an internal preemption right applies.
 */
package no.talvevex.obosapp.scenes.preemption.housingad

import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.HousingAd
import no.talvevex.obosapp.models.PreemptionStatus

sealed class HousingAdResult {
    object Loading : HousingAdResult()
    data class Success(
        val housingAd: HousingAd,
        val preemptionStatus: PreemptionStatus,
        val hasInternalPreemptionRight: Boolean
    ) : HousingAdResult()

    data class Failure(val error: ObosHttpError) : HousingAdResult()
}
