/*
 * Describes one document, and every field is nullable, so Kotlin callers must handle missing
 * values.
 */
package no.talvevex.obosapp.models.eltelin

data class Document (
    val categories: List<String>?,
    val fileType: String?,
    val id: String?,
    val name: String?,
    val url: String?

)
