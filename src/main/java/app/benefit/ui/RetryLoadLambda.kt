/*
 * Retry action that asks the view model to fetch the event again for the stored id.
 */
package app.benefit.ui

import app.benefits.BenefitsViewModel

internal class RetryLoadLambda(
    private val viewModel: BenefitsViewModel,
    private val id: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchEvent(id = id)
    }
}
