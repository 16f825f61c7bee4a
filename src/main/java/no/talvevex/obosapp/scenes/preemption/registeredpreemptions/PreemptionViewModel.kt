package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import androidx.lifecycle.z_2
import app.base.BaseViewModel
import app.data.HousingRepository
import app.deeplink.SingleLiveEvent
import app.handlers.PreemptionsErrorHandler
import app.handlers.PreemptionsSuccessHandler
import app.observers.FetchRegisteredPreemptions
import no.talvevex.obosapp.models.Preemption

class PreemptionViewModel constructor(val preemptionService: HousingRepository) : BaseViewModel() {

    val uiState = z_2<PreemptionsResult>()
    val effects = SingleLiveEvent<RegisteredPreemptionsState>()

    private val preemptions: List<Preemption> = mutableListOf()

    fun loadPreemptions() {
        // A loaded result is emitted again instead of being fetched anew
        if (uiState.d() == null || uiState.d() !is PreemptionsResult.Success) {
            uiState.k(PreemptionsResult.Loading)
            runAsync(
                FetchRegisteredPreemptions(this, null),
                PreemptionsSuccessHandler(1, this),
                PreemptionsErrorHandler(1, this)
            )
        } else {
            uiState.k(uiState.d())
        }
    }

    /**
     * Returns (active, inactive). Each item lands in exactly one list, and the input order is kept
     * in both.
     */
    fun splitByActive(preemptions: List<Preemption>): Pair<List<Preemption>, List<Preemption>> =
        Pair(preemptions.filter { it.status.active }, preemptions.filterNot { it.status.active })
}
