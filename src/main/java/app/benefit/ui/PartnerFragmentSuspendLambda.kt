package app.benefit.ui

import androidx.compose.foundation.ScrollState

/**
 * Suspend block that scrolls the given state back to the top.
 *
 * @property holder The state the call is made on
 */
class PartnerFragmentSuspendLambda(
    private val holder: ScrollState
) {
    /**
     * Must be called from a coroutine; each invoke makes exactly one call.
     */
    suspend operator fun invoke() {
        holder.animateScrollTo(0)
    }
}
