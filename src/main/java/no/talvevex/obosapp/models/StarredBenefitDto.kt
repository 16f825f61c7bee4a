/*
 * Starred state for a benefit id; starred can be changed in place, and title defaults to null.
 */
package no.talvevex.obosapp.models

data class StarredBenefitDto(val id: String, var starred: Boolean, val title: String? = null)
