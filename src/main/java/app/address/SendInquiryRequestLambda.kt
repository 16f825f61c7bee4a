/*
 * Makes the send request: the string runAsync passes in goes first, followed by a body built from
 * the CRM key, used as the topic, and the message.
 */
package app.address

import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryBody

class SendInquiryRequestLambda(
    private val viewModel: ContactMemberServiceViewModel,
    private val topic: String,
    private val message: String,
) {
    suspend operator fun invoke(t: String) =
        viewModel.memberServiceService.memberService.sendInquiry(
            t,
            MemberServiceInquiryBody(
                topic,
                message
            )
        )
}
