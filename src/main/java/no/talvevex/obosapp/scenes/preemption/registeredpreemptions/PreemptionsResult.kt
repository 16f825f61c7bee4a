/*
 * Models the three states of loading registered pre-emptions: success split into active and
 * inactive lists, an HTTP failure, or loading.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.Preemption

sealed class PreemptionsResult {
    data class Success(
        val activePreemptions: List<Preemption>, val inactivePreemptions: List<Preemption>
    ) : PreemptionsResult()

    data class Failure(val error: ObosHttpError) : PreemptionsResult()
    object Loading : PreemptionsResult()
}
