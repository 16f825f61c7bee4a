package no.talvevex.obosapp.scenes.preemption.housingad

import app.housing.listeners.MappedError

/**
 * Failures carry MappedError here, not the ObosHttpError used by the other results.
 */
sealed class CaseNumberResult {
    object Loading : CaseNumberResult()
    data class Success(val caseNumber: String) : CaseNumberResult()
    data class Failure(val error: MappedError) : CaseNumberResult()
}
