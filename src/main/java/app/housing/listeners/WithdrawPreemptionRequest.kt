package app.housing.listeners

import no.talvevex.obosapp.models.PreemptionWithdrawDto
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

/**
 * The withdraw request of a registered pre-emption, sent with the member's token.
 */
class WithdrawPreemptionRequest(
    val viewModel: HousingAdViewModel,
    val preemptionWithdraw: PreemptionWithdrawDto,
) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? =
        viewModel.preemptionService.withdrawPreemption(token, preemptionWithdraw)
}
