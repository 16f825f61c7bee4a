/*
 * Holds optional texts for an information meeting and a sales meeting; either may be null.
 */
package no.talvevex.obosapp.models.eltelin

data class SalesCardTextDto(
    val informationMeetingText: String?,
    val salesMeetingText: String?,
)
