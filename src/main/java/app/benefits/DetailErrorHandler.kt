/*
 * Turns an exception into an HTTP error Resource and stores it in partnerCache under the stored
 * id, inside a coroutine on the view model's scope.
 */
package app.benefits

import androidx.lifecycle.viewModelScope
import app.deeplink.Resource
import app.deeplink.toHttpError
import kotlinx.coroutines.launch

class DetailErrorHandler(private val viewModel: BenefitsViewModel, private val id: String) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        viewModel.viewModelScope.launch { viewModel.partnerCache[id] = Resource.Error(exception.toHttpError()) }
    }
}
