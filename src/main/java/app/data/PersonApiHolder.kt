/*
 * Wraps a PersonApi instance in a single read-only property.
 */
package app.data

import no.talvevex.obosapp.api.person.PersonApi

class PersonApiHolder(val personApi: PersonApi)
