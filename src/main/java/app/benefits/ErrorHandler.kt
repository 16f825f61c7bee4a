/*
 * Stores a reported exception against an id on the owning view model, launched in that model's
 * viewModelScope so invoke returns before storing finishes.
 */
package app.benefits

import contentfeed.StoreArticleErrorCoroutine
import app.base.BaseViewModel
import contentfeed.ArticleViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ErrorHandler(
    private val owner: BaseViewModel,
    private val id: String,
    private val kind: Int,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Kind 0 needs a BenefitsViewModel owner and any other kind an ArticleViewModel, or the
        // cast throws ClassCastException.
        when (kind) {
            0 -> {
                val vm = owner as BenefitsViewModel
                vm.viewModelScope.launch { vm.storeCampaignError(id, error) }
            }
            else -> {
                val vm = owner as ArticleViewModel
                vm.viewModelScope.launch { StoreArticleErrorCoroutine(vm, id, error)() }
            }
        }
    }
}
