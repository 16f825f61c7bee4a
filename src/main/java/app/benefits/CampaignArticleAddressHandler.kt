/*
 * Sends one loaded value to a store step chosen by branch: 0 stores a campaign, 1 stores an
 * article, and any other value updates an address. The owner and argument are cast to the types
 * each branch needs, so a mismatched branch throws ClassCastException when invoked.
 */
package app.benefits

import contentfeed.StoreArticleCoroutine
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import contentfeed.ArticleViewModel
import app.person.PersonViewModel
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.api.contentFeed.dto.ArticleDto
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.enums.AddressType

class CampaignArticleAddressHandler(private val owner: BaseViewModel, private val argument: Any?, private val branch: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val dto = it as CampaignDto
                val viewModel = owner as BenefitsViewModel
                val id = argument as String
                // Storing runs in a coroutine on the view model's scope, so invoke does not wait
                // for it.
                viewModel.viewModelScope.launch { viewModel.storeCampaign(id, dto) }
            }
            1 -> {
                val article = it as ArticleDto
                val viewModel = owner as ArticleViewModel
                val id = argument as String
                // The article is stored through StoreArticleCoroutine, which is invoked inside the
                // launched coroutine.
                viewModel.viewModelScope.launch { StoreArticleCoroutine(viewModel, id, article)() }
            }
            else -> {
                val updateAddressBody = it as UpdateAddressBody
                val viewModel = owner as PersonViewModel
                val addressType = argument as AddressType
                // Unlike the other branches, the address update is called directly, without
                // launching a coroutine.
                viewModel.updateAddress(addressType, updateAddressBody)
            }
        }
    }
}
