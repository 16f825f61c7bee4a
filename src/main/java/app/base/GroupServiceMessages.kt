package app.base

import app.deeplink.parseDateTime
import app.deeplink.Resource
import no.talvevex.obosapp.models.StatusMessage
import no.talvevex.obosapp.models.toServiceMessage

/*
Service message rules:
* Area can be member, preemption or both.
* For each area, we will use the most recently updated message for that area.
* Messages without areas are used for every area that has no more recent message.
*/
class GroupServiceMessages(val messages: List<StatusMessage>, private val viewModel : ServiceMessagesViewModel) {
    fun run() {
        val grouped = mutableMapOf<ServiceMessageArea, ServiceMessage>()
        // Sorted newest first, so the first message to claim an area keeps it and older messages
        // never overwrite it.
        messages.sortedWith(UpdatedAtComparator()).forEach {
            val areaList = it.areas
            // Null or empty areas means the message fills every area still unclaimed.
            if(areaList.isNullOrEmpty()) {
                ServiceMessageArea.values().forEach { area ->
                    if(grouped[area] == null) {
                        grouped[area] = it.toServiceMessage()
                    }
                }
            } else {
                // Null entries and unknown area names are skipped.
                areaList.filterNotNull().forEach { area ->
                    val a = when (area) {
                        "preemption" -> ServiceMessageArea.Preemption
                        "member" -> ServiceMessageArea.Member
                        else -> null
                    }
                    if(a != null && grouped[a] == null) {
                        grouped[a] = it.toServiceMessage()
                    }
                }
            }
        }

        // Unclaimed areas are absent from the map, and empty input gives an empty map.
        viewModel.state.value = Resource.Success(grouped)
    }
    class UpdatedAtComparator: Comparator<StatusMessage> {
        override fun compare(o1: StatusMessage, o2: StatusMessage): Int {
            // Comparing o2 before o1 reverses the order, giving newest first.
            return compareValues(o2.updatedAt.parseDateTime(), o1.updatedAt.parseDateTime())
        }
    }
}
