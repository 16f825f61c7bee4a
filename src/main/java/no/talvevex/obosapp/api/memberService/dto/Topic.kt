/*
 * Parcelable inquiry topic; toDropdownItems uses only key and topic, and additionalInfo is the
 * sole nullable field.
 */
package no.talvevex.obosapp.api.memberService.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.talvevex.obosapp.models.PortableText

@Parcelize
data class Topic(
    val key: String,
    val crmKey: String,
    val topic: String,
    val deactivateForm: Boolean,
    val additionalInfo: List<PortableText>?,
) : Parcelable
