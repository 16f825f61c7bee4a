/*
 * Wraps a PersonViewModel in a lambda that returns Any?, so one class can serve both as a getter
 * and as an action. Callers of kind 0 must cast the result; other kinds return Unit.
 */
package app.address

import app.person.PersonViewModel

final class PersonViewModelAction : () -> Any? {
    final val kind: Int
    final val personViewModel: PersonViewModel

    constructor(personViewModel: PersonViewModel, kind: Int) {
        this.personViewModel = personViewModel
        this.kind = kind
    }

    // Kind 0 reads the address state, any other kind reloads the person.
    override fun invoke(): Any? {
        val personViewModel: PersonViewModel = this.personViewModel
        return when (this.kind) {
            0 -> personViewModel.addressState
            else -> {
                personViewModel.fetchPerson(true)
                Unit
            }
        }
    }
}
