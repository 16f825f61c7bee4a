package app.benefit.ui

import a0.s0_2

/**
 * Suspend block that calls [s0_2.f] on the given state.
 *
 * @property holder The state the call is made on
 */
class PartnerFragmentSuspendLambda(
    private val holder: s0_2
) {
    /**
     * Must be called from a coroutine; each invoke makes exactly one call.
     */
    suspend operator fun invoke() {
        holder.f()
    }
}
