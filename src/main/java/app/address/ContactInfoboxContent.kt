/*
 * Renders the member service contact information blocks inside a column. The cast means it may
 * only be invoked while the resource is Success, and null info becomes an empty block list.
 */
package app.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.deeplink.Resource
import app.ui.components.renderBlocks
import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryInformation

class ContactInfoboxContent(private val infoState: Resource<MemberServiceInquiryInformation>) {
    @Composable
    operator fun ColumnScope.invoke() {
        renderBlocks(
            (infoState as Resource.Success<MemberServiceInquiryInformation>).data.contactMemberServiceInfo.orEmpty()
        )
    }
}
