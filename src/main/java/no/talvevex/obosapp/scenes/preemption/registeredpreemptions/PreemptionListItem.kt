/*
 * Row model for the preemption list: a preemption card, a year label, or an empty state flagged
 * active or inactive.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import no.talvevex.obosapp.models.Preemption

sealed class PreemptionListItem {

    data class Item(val preemption: Preemption) : PreemptionListItem()

    data class YearHeader(val yearString: String) : PreemptionListItem()

    data class Empty(val active: Boolean) : PreemptionListItem()
}
