/*
 * Holds the update status shown on the membership screen as Compose state, starting at Idle; both
 * setters write it from viewModelScope.
 */
package app.address

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.deeplink.InformationStatus
import kotlinx.coroutines.launch

class MyMembershipViewModel : BaseViewModel(
) {
    val informationStatus = mutableStateOf<InformationStatus>(InformationStatus.Idle)

    fun updateInformationStatus(status: InformationStatus) {
        viewModelScope.launch {
            informationStatus.value = status
        }
    }

    /**
     * Called by MembershipContent three seconds after a Success status.
     */
    fun clearUpdateInformationStatus() {
        viewModelScope.launch {
            informationStatus.value = InformationStatus.Idle
        }
    }
}
