/*
 * Sealed state: a placeholder, or key-info items paired with a ProjectAction theme.
 */
package no.talvevex.obosapp.scenes.zallatra

sealed class ProjectListState {
    object Placeholder : ProjectListState()
    data class Regular(val items: List<KeyInfoItem>, val theme: ProjectAction): ProjectListState()
}
