/*
 * Represents either no agents or a ZallaTraAgent list paired with a ProjectAction theme and an
 * optional unit number.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import no.talvevex.obosapp.models.zallatra.ZallaTraAgent
import no.talvevex.obosapp.scenes.zallatra.ProjectAction

sealed class ZallaTraAgentsState {
    object NoAgents : ZallaTraAgentsState()
    data class Regular(
            val agents: List<ZallaTraAgent>,
            val theme: ProjectAction,
            val unitNumber: String?
    ) : ZallaTraAgentsState()
}
