/*
 * Three argument-free events, Refresh, Reset and Dismiss, each a singleton object.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class ProjectsEvent {
    object Refresh : ProjectsEvent()
    object Reset : ProjectsEvent()
    object Dismiss : ProjectsEvent()
}
