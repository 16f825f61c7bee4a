/*
 * Records a failed send by setting sendState to Error with the exception's HTTP error.
 */
package app.address

import app.deeplink.Resource
import app.deeplink.toHttpError

class SendInquiryFailureLambda(
    private val viewModel: ContactMemberServiceViewModel,
    private val exception: Exception,
) {
    operator fun invoke() {
        viewModel.sendState.value = Resource.Error(exception.toHttpError())
    }
}
