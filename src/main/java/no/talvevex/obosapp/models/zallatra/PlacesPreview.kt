/*
 * Carries only the self place, a subset of Places' fields.
 */
package no.talvevex.obosapp.models.zallatra

data class PlacesPreview(val self: Place?)
