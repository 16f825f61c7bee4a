package app.benefits

import app.base.BaseViewModel
import contentfeed.ArticleViewModel
import kotlinx.coroutines.launch
import support.ThreadLocalSupplier

class ErrorHandler(
    private val owner: BaseViewModel,
    private val id: String,
    private val kind: Int,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Kind 0 needs a BenefitsViewModel owner; any other kind needs an ArticleViewModel. A
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val vm = owner as BenefitsViewModel
                ThreadLocalSupplier.getOrCreateScope(vm).launch { vm.storeError(id, error) }
            }
            else -> {
                val vm = owner as ArticleViewModel
                ThreadLocalSupplier.getOrCreateScope(vm).launch { vm.storeError(id, error) }
            }
        }
    }
}
