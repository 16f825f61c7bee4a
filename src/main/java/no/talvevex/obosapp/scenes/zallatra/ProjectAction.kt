/*
 * Two project actions, Primary and Secondary, neither carrying any data.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class ProjectAction {
    object Primary : ProjectAction()
    object Secondary : ProjectAction()
}
