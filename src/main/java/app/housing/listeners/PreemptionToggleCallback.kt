/*
 * Turns a failed preemption toggle into a Failed status event on the owning view model.
 */
package app.housing.listeners

import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel
import no.talvevex.obosapp.scenes.preemption.housingad.PreemptionStatusUpdate

class PreemptionToggleCallback(
    val owner: HousingAdViewModel,
    val wasActive: Boolean
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val e = value as Exception
        // Failed carries the inverse of wasActive: false when the toggle started from active.
        val update = PreemptionStatusUpdate.Failed(!wasActive)
        owner.preemptionStatusEvents.post(update)
        return Unit
    }
}
