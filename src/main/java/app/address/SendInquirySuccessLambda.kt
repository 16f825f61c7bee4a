/*
 * Marks a send as finished by setting sendState to Success with no data.
 */
package app.address

import app.deeplink.Resource

class SendInquirySuccessLambda(
    private val viewModel: ContactMemberServiceViewModel,
) {
    operator fun invoke() {
        viewModel.sendState.value = Resource.Success(null)
    }
}
