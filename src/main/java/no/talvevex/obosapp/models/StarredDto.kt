/*
 * Starred flag for an id; both fields can be changed in place.
 */
package no.talvevex.obosapp.models

data class StarredDto(var id: String, var starred: Boolean)
