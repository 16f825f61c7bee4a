/*
 * Holds two observable resources: inquiryState for the topics and info shown on the form, and
 * sendState for submitting a message. Each operation first sets Placeholder on viewModelScope and
 * then hands its request to runAsync with success and error callbacks. Those callbacks launch on
 * viewModelScope again to write the result. Failures are turned into Error values through
 * toHttpError, and a null fetch result becomes an internal error.
 */
package app.address

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.MemberServiceHolder
import app.deeplink.Resource
import app.deeplink.hasDataOrSuccess
import app.deeplink.toHttpError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryInformation
import no.talvevex.obosapp.enums.ObosHttpError

class ContactMemberServiceViewModel(
    val memberServiceService: MemberServiceHolder,
) : BaseViewModel() {
    /**
     * Starts as Loading, which the screen renders as the retry empty state.
     */
    val inquiryState = mutableStateOf<Resource<MemberServiceInquiryInformation>>(Resource.Loading)
    /**
     * Starts as Loading. The screen acts only on Error and Placeholder, so Loading and Success
     * both give no error box and an idle button.
     */
    val sendState = mutableStateOf<Resource<Unit?>>(Resource.Loading)
    fun fetchMemberServiceInquiry(forceRefresh: Boolean) {
        // Unless forced, a fetch only runs when hasDataOrSuccess() is false for the current state.
        if (forceRefresh || !inquiryState.value.hasDataOrSuccess()) {
            viewModelScope.launch {
                inquiryState.value = Resource.Placeholder(null)
            }
            // Whatever runAsync passes into the block is forwarded as the service call's argument.
            runAsync(
                block = {
                    memberServiceService.memberService.getMemberServiceInquiryInformation(it)
                },
                onSuccess = { information ->
                    viewModelScope.launch { onInquiryInformation(information) }
                },
                onError = { exception ->
                    viewModelScope.launch(block = FetchFailureLambda(this, exception))
                }
            )
        }
    }

    /**
     * Sends the message under the topic's CRM key; the send state goes to Placeholder while it
     * runs.
     */
    fun sendInquiry(crmKey: String, inquiry: String) {
        viewModelScope.launch { SendInquiryStartLambda(this@ContactMemberServiceViewModel).invoke() }
        // Positional arguments: request block, success callback, error callback. The block's
        // string parameter becomes the first argument of the send call.
        runAsync(
            SendInquiryRequestLambda(this, crmKey, inquiry)::invoke,
            { viewModelScope.launch { SendInquirySuccessLambda(this@ContactMemberServiceViewModel)() } },
            { exception -> viewModelScope.launch { onSendInquiryFailure(exception) } }
        )
}

    /**
     * A null body still ends the fetch, as Error(INTERNALERROR), so the screen never stays on
     * Placeholder.
     */
    fun onInquiryInformation(information: MemberServiceInquiryInformation?) {
        inquiryState.value =
            information?.let {
                Resource.Success(information)
            } ?: Resource.Error(ObosHttpError.INTERNALERROR)
    }

    fun onSendInquiryFailure(exception: Exception) = SendInquiryFailureLambda(this, exception)()

    /**
     * Implemented as a suspend function type so it can be passed straight to launch as the
     * coroutine block.
     */
    class FetchFailureLambda(
        private val viewModel: ContactMemberServiceViewModel,
        private val exception: Exception
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.inquiryState.value = Resource.Error(exception.toHttpError())
        }
    }
}
