/*
 * Search states: Loading, Success with the list items, or Failure carrying an ObosHttpError.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import no.talvevex.obosapp.enums.ObosHttpError

sealed class BrideDexResult {
    object Loading: BrideDexResult()

    data class Success(val housingAds: List<HousingAdListItem>): BrideDexResult()

    data class Failure(val error: ObosHttpError): BrideDexResult()
}
