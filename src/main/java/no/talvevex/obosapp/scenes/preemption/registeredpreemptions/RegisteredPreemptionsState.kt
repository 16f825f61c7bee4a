/*
 * Screen state for registered preemptions: either loading, or refreshed with active and inactive
 * lists held separately.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import no.talvevex.obosapp.models.Preemption

sealed class RegisteredPreemptionsState {
    object Loading : RegisteredPreemptionsState()
    data class Refreshed(val activePreemptions: List<Preemption>, val inactivePreemptions: List<Preemption>) : RegisteredPreemptionsState()
}
