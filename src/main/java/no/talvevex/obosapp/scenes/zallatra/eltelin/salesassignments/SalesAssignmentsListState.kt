/*
 * A sealed result type whose two variants both carry the rows to show, so callers can tell a
 * populated list from an empty one by type.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import app.obrafen.ListItem

sealed class SalesAssignmentsListState {
    abstract val items: List<ListItem>

    data class Regular(
        override val items: List<ListItem>,
    ) : SalesAssignmentsListState()

    data class Empty(
        override val items: List<ListItem>,
    ) : SalesAssignmentsListState()
}
