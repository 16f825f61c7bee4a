/*
 * Sealed state that carries either a list of project events or nothing.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class ProjectEventsState {
    data class Events(val items: List<ProjectEvent>) : ProjectEventsState()
    object Empty : ProjectEventsState()
}
