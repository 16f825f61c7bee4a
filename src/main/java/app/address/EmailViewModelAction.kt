/*
 * Wraps a PersonViewModel call as a no-argument function: kind 0 reads addressState, and any other
 * kind calls fetchSubscriptions(true).
 */
package app.address

import app.person.PersonViewModel

internal class EmailViewModelAction(
    private val viewModel: PersonViewModel,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> viewModel.addressState
            else -> viewModel.fetchSubscriptions(true)
        }
}
