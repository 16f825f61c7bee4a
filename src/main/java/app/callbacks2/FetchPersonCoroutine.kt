/*
 * Lets the shared view model fetch a person by passing the call to personService.
 */
package app.callbacks2

import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel

suspend fun ReportPreemptionSharedViewModel.fetchPerson(personId: String) = personService.fetchPerson(personId)
