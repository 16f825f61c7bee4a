@file:JvmName("MemberServiceInquiryInformationKt")

package no.talvevex.obosapp.api.memberService.dto

import ui.Dropdown

fun List<Topic>.toDropdownItems(): List<Dropdown.Item> {
    // Passes key then topic to each Dropdown.Item, keeping list order and duplicates.
    return map {
        Dropdown.Item(
            it.key,
            it.topic,
        )
    }
}
