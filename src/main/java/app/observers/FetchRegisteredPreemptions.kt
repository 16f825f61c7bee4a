/*
 * Wraps the view model's preemption service as a suspend function that fetches preemptions for a
 * given id.
 */
package app.observers

import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel

class FetchRegisteredPreemptions(
    val viewModel: PreemptionViewModel
) : suspend (String) -> Any? {
    override suspend fun invoke(id: String): Any? = viewModel.preemptionService.fetchPreemptions(id)
}
