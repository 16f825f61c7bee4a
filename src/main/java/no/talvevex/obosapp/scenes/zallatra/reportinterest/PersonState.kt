/*
 * Person fetch states: in progress, failed with nothing to show, or loaded.
 */
package no.talvevex.obosapp.scenes.zallatra.reportinterest

import no.talvevex.obosapp.models.Person

sealed class PersonState {
    object Loading : PersonState()
    object Empty : PersonState()
    data class Success(val person: Person) : PersonState()
}
