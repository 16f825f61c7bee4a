/*
 * Immutable pair of a SortOrder type and an optional event payload.
 */
package app.messaging

import events.EventPayload

data class WriteQueueMessage(
    val type: SortOrder,
    val event: EventPayload?
)
