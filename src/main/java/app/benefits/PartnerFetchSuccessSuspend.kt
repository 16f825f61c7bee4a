package app.benefits

import app.deeplink.Resource
import kotlinx.coroutines.CoroutineScope
import no.talvevex.obosapp.api.benefit.dto.PartnerDto

/**
 * Stores a fetched partner under its id, replacing any placeholder or error cached there.
 */
class PartnerFetchSuccessSuspend(
    private val viewModel: BenefitsViewModel,
    private val id: String,
    private val partner: PartnerDto,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.partnerCache[id] = Resource.Success(partner)
    }
}
