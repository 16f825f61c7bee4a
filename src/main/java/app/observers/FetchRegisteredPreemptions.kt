package app.observers

import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsViewModel

/**
 * This suspend function object delegates fetching for the given id to the preemption service and
 * returns an untyped result.
 */
class FetchRegisteredPreemptions(
    val viewModel: RegisteredPreemptionsViewModel
) : suspend (String) -> Any? {
    override suspend fun invoke(id: String): Any? = viewModel.preemptionService.fetchPreemptions(id)
}
