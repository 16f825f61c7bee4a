/*
 * Status message with a severity, an update time as text, a portable text body and an optional
 * list of areas.
 */
package no.talvevex.obosapp.models

data class StatusMessage(
    val id: String,
    val title: String,
    val severity: String,
    val updatedAt: String,
    val description: List<PortableText>,
    val areas: List<String>?
)
