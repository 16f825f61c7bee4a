@file:JvmName("MemberServiceInquiryInformationKt")

package no.talvevex.obosapp.api.memberService.dto

import app.ui.components.DropdownItem

fun List<Topic>.toDropdownItems(): List<DropdownItem> {
    // Passes key then topic to each DropdownItem, keeping list order and duplicates.
    return map {
        DropdownItem(
            it.key,
            it.topic,
        )
    }
}
