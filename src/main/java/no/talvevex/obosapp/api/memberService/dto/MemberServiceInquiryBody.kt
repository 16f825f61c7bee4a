/*
 * Request body pairing a crmKey with the inquiry text to post.
 */
package no.talvevex.obosapp.api.memberService.dto

data class MemberServiceInquiryBody(
    val crmKey: String,
    val inquiry: String,
)
