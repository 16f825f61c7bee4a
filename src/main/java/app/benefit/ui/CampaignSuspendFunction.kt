package app.benefit.ui

import a0.s0_2
import kotlinx.coroutines.CoroutineScope

internal class CampaignSuspendFunction(
    private val state: s0_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the coroutine that invokes it; nothing new is launched here.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        state.f()
    }
}
