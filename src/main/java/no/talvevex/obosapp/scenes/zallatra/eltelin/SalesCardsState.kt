/*
 * Holds sales and showing events to render, or marks that none exist.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import no.talvevex.obosapp.scenes.zallatra.ProjectEvent

sealed class SalesCardsState {

    data class Regular(val items: List<ProjectEvent>) : SalesCardsState()
    object SalesCardsEmpty : SalesCardsState()
}
