/*
 * Suspending callback that animates the given ScrollState back to position 0. The scope argument
 * is not used.
 */
package app.benefit.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

internal class CampaignSuspendFunction(
    private val state: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.animateScrollTo(0)
    }
}
