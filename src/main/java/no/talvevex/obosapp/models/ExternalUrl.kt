package no.talvevex.obosapp.models

/**
 * Represents an external URL with associated text.
 *
 * @param text The text associated with the external URL.
 * @param url The URL as a string.
 */
data class ExternalUrl(
    val url: String,
    val text: String)
