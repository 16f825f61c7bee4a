/*
 * Runs a stored click: kind 0 makes the BenefitsViewModel fetch an event by the string argument,
 * and any other kind passes that string to the holder's listener as a phone click, doing nothing
 * when no listener is set.
 */
package app.benefit.ui

import app.benefits.BenefitsViewModel
import adapters.AgentAdapter.AgentViewHolder

class ContestClickAction(
    private val kind: Int,
    private val target: Any,
    private val argument: String,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as BenefitsViewModel
                viewModel.fetchEvent(argument)
            }
            else -> {
                val holder = target as AgentViewHolder
                holder.listener?.onPhoneClick(argument)
            }
        }
    }
}
