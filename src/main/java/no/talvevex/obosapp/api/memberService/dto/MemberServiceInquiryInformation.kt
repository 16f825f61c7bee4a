/*
 * Parcelable topics response, so it fits in Android bundles; contactMemberServiceInfo may be null.
 */
package no.talvevex.obosapp.api.memberService.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.models.PortableText

@Parcelize
data class MemberServiceInquiryInformation(
    val topics: List<Topic>,
    val contactMemberServiceInfo: List<PortableText>?,
) : Parcelable
