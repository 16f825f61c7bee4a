package app.housing.listeners

import no.talvevex.obosapp.scenes.preemption.housingad.CaseNumberResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

/**
 * Runs once a withdrawal has gone through: reports it to the screen and loads the ad again, so it
 * shows the withdrawn status.
 */
class HousingAdCallback(
    val owner: HousingAdViewModel,
    val kind: Int,
    val caseNumber: String,
) : () -> Unit {
    override fun invoke() {
        owner.caseNumberEvents.value = CaseNumberResult.Success(caseNumber)
        owner.fetchHousingAd(caseNumber)
    }
}
