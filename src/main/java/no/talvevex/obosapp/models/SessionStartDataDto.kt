/*
 * Carries the push token sent when a session starts; the token may be null.
 */
package no.talvevex.obosapp.models

data class SessionStartDataDto(
    val pushToken: String?,
)
