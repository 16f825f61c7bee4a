/*
 * Builds the two login URLs, each adding a policy as query parameter p.
 */
package no.talvevex.obosapp.models

data class AccessConfigDto(val policy: String, val url: String, val validationPolicy: String) {
    val loginUrl: String
        get() = "$url?p=$policy"
    val secretLoginUrl: String
        get() = "$url?p=$validationPolicy"
}
