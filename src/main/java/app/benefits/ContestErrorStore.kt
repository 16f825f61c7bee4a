/*
 * Records a failed contest load by storing the exception, converted with toHttpError, as a
 * Resource.Error under the contest id in the view model's contest cache.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.toHttpError

internal class ContestErrorStore(
    private val viewModel: BenefitsViewModel,
    private val contestId: String,
    private val error: Exception,
) {
    fun run() {
        viewModel.contestCache[contestId] = Resource.Error(error.toHttpError())
    }
}
