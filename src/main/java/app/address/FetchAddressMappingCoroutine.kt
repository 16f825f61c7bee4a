/*
 * Runs a coroutine body for a successful suggestion lookup. Each returned Address is mapped with
 * toApiAddress, and the list is published as Resource.Success in suggestionState, which
 * SuggestionPlaceholderProvider reads.
 */
package app.address

import app.deeplink.Resource
import kotlinx.coroutines.CoroutineScope
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.api.person.dto.toApiAddress
import no.talvevex.obosapp.api.suggest.dto.Address

final class FetchAddressMappingCoroutine : suspend (CoroutineScope) -> Unit {
    final val addresses: List<Address>?
    final val viewModel: SuggestionViewModel

    constructor(viewModel: SuggestionViewModel, addresses: List<Address>?) {
        this.viewModel = viewModel
        this.addresses = addresses
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val mapped: List<UpdateAddressBody>? = this.addresses?.let { addressList ->
            addressList.map { it.toApiAddress() }
        }
        // A null address list becomes an empty success, not an error, so the placeholder provider
        // picks its empty-list string.
        this.viewModel.suggestionState.value = Resource.Success(mapped ?: emptyList<UpdateAddressBody>())
    }
}
