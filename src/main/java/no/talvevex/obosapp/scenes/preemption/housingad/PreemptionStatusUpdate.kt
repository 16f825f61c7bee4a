/*
 * Preemption status change events: Pending, or Failed carrying oldStatus.
 */
package no.talvevex.obosapp.scenes.preemption.housingad

sealed class PreemptionStatusUpdate {
    object Pending: PreemptionStatusUpdate()

    data class Failed(var oldStatus: Boolean): PreemptionStatusUpdate()
}
