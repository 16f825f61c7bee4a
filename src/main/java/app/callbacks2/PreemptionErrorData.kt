/*
 * Holds a case number, a person, and an optional advisor and street address.
 */
package app.callbacks2

import no.talvevex.obosapp.models.Advisor
import no.talvevex.obosapp.models.Person

data class PreemptionErrorData(
    val caseNr: String,
    val person: Person,
    val advisor: Advisor?,
    val streetAddress: String?,
)
