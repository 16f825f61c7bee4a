/*
 * Handles an exception by launching ContestErrorStore for the stored contest id in the view
 * model's scope, without waiting for it.
 */
package app.benefits

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ContestErrorHandler(private val viewModel: BenefitsViewModel, private val id: String) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        viewModel.viewModelScope.launch { ContestErrorStore(viewModel, id, exception).run() }
    }
}
