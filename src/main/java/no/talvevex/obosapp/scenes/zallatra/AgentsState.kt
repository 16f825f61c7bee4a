/*
 * Agents section state: nothing to show, or agents paired with a display theme.
 */
package no.talvevex.obosapp.scenes.zallatra

import no.talvevex.obosapp.models.zallatra.ZallaTraAgent

sealed class AgentsState {
    object Empty : AgentsState()
    data class Regular(
        val agents: List<ZallaTraAgent>,
        val theme: ProjectAction
    ) : AgentsState()
}
