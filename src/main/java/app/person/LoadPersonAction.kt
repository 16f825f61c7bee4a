package app.person

import app.deeplink.InformationStatus
import kotlinx.coroutines.CoroutineScope

class LoadPersonAction(private val viewModel: PersonViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets the address state back to Idle before the mobile number is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setAddressState(InformationStatus.Idle)
    }
}
