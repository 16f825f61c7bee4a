/*
 * Sealed state holding either the purchase-model features shown as badges, or none.
 */
package no.talvevex.obosapp.scenes.zallatra

import no.talvevex.obosapp.enums.PurchaseModel

sealed class ProjectBadgesState {
    data class Badges(val features: List<PurchaseModel>) : ProjectBadgesState()
    object NoBadges : ProjectBadgesState()
}
