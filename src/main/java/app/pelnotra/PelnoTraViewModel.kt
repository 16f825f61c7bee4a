package app.pelnotra

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.PersonRepository
import app.deeplink.Resource
import contactinfo.ContactInfo
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus
import no.talvevex.obosapp.di.ObosMedlemApplication

class PelnoTraViewModel(
    val personService: PersonRepository,
    val analytics: AnalyticsLogger
): BaseViewModel() {
    /**
     * Starts as Loading; each step stores a placeholder, the status or an error.
     */
    val verificationContactStatus = mutableStateOf<Resource<PelnoTraStatus>>(Resource.Loading)

    /**
     * Runs an authenticated request, as runAsync does.
     */
    fun <T> launchRequest(block: suspend (String) -> T, onSuccess: (T) -> Any?, onError: (Exception) -> Any?) =
        runAsync(block, onSuccess, onError)

    suspend fun showLoading() = FetchContactInfoLoadingState(this)()

    suspend fun fetchVerificationStatus(token: String) = FetchContactInfoStatusCall(this)(token)

    fun onVerificationStatusLoaded(status: PelnoTraStatus) {
        viewModelScope.launch { FetchContactInfoSuccess(this@PelnoTraViewModel, status)() }
}

    fun onVerificationStatusFailed(error: Exception) {
        viewModelScope.launch { handleContactInfoError(error) }
    }

    suspend fun handleContactInfoError(error: Exception) = FetchContactInfoFailure(this, error)()

    /**
     * Called with the verified contact info: sends the confirmation. On success the confirm event
     * goes to both analytics tools before the state is updated. Whatever the reply, the
     * requirement counts as met afterwards.
     */
    fun confirm(info: ContactInfo) {
        runAsync(
            { token -> PelnoTraCall(this)(token) },
            {
                Analytics.logEvent(ObosMedlemApplication.amplitude, Analytics.Event.PelnoTraConfirm)
                analytics.track(AnalyticsEvent.VERIFY_CONTACT_INFO_CONFIRM, null)
                viewModelScope.launch { confirmContactInfo() }
            },
            { viewModelScope.launch { showConfirmContactInfoError() } }
        )
    }

    suspend fun confirmContactInfo() = PelnoTraEmptyResult(this)()

    suspend fun showConfirmContactInfoError() = PelnoTraFallback(this)()
}
