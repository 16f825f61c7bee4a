/*
 * Marks a send as running by setting Placeholder, which shows the loading button.
 */
package app.address

import app.deeplink.Resource

class SendInquiryStartLambda(
    private val viewModel: ContactMemberServiceViewModel,
) {
    fun invoke() {
        viewModel.sendState.value = Resource.Placeholder(null)
    }
}
