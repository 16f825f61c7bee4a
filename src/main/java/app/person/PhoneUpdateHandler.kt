/*
 * Success callback for a phone number change that ignores its ApiResult argument. It logs
 * UPDATE_CONTACT with contact_type phone, then launches updatePhoneNumberSuccess with the new
 * number.
 */
package app.person

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.network.ApiResult
import kotlinx.coroutines.launch

class PhoneUpdateHandler(
    private val viewModel: PersonViewModel,
    private val mobileNumber: String
) : (ApiResult) -> Unit {
    override fun invoke(p1: ApiResult) {
        viewModel.logger.trackEvent(
            AnalyticsEvent.UPDATE_CONTACT,
            hashMapOf(
                "contact_type" to "phone"
            )
        )

        viewModel.viewModelScope.launch {
            viewModel.updatePhoneNumberSuccess(mobileNumber)
        }
    }
}
