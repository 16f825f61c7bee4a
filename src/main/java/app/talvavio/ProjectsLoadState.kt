/*
 * Lists the states of the project load: a failure carrying its HTTP error, empty, or loading.
 */
package app.talvavio

import no.talvevex.obosapp.enums.ObosHttpError

sealed class ProjectsLoadState {

    data class Failure(val error: ObosHttpError) : ProjectsLoadState()

    object Empty : ProjectsLoadState()

    object Loading : ProjectsLoadState()
}
