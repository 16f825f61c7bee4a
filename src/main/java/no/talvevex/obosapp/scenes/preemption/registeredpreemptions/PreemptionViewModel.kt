/*
 * Holds the state of the registered-preemptions screen in LiveData. loadPreemptions sets Loading
 * and starts a background fetch through runAsync, using fetch, callback and mapping objects that
 * are all built on this view model. A result that has already succeeded is posted again rather
 * than fetched anew. splitByActive divides a list by status.active for the screen to use.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.HousingRepository
import app.deeplink.SingleLiveEvent
import app.housing.observers.CallbackDispatcher
import app.housing.observers.StateMappingFunction
import app.observers.FetchRegisteredPreemptions
import no.talvevex.obosapp.models.Preemption

class PreemptionViewModel constructor(val preemptionService: HousingRepository) : BaseViewModel() {

    val uiState = MutableLiveData<PreemptionsResult>()
    val effects = SingleLiveEvent<RegisteredPreemptionsState>()

    /** Posted when an ad screen closes, so a registered list in the same activity reloads. */
    val dismissEvent = MutableLiveData<Any?>()

    private val preemptions: List<Preemption> = mutableListOf()

    fun loadPreemptions() {
        // A loaded result is emitted again instead of being fetched anew
        if (uiState.value == null || uiState.value !is PreemptionsResult.Success) {
            // setValue must run on the main thread, so loadPreemptions must be called from the
            // main thread; Loading reaches observers before runAsync starts.
            uiState.value = PreemptionsResult.Loading
            runAsync(
                FetchRegisteredPreemptions(this),
                CallbackDispatcher(1, this),
                StateMappingFunction(1, this)
            )
        } else {
            // Assigning the same Success object makes LiveData send it again to every active
            // observer.
            uiState.value = uiState.value
        }
    }

    /**
     * Keeps the original order within each half; for example [A active, B inactive, C active]
     * gives ([A, C], [B]).
     */
    fun splitByActive(preemptions: List<Preemption>): Pair<List<Preemption>, List<Preemption>> =
        Pair(preemptions.filter { it.status.active }, preemptions.filterNot { it.status.active })
}
