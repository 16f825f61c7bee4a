/*
 * Carries an id and an answer key for a contest-participation request.
 */
package no.talvevex.obosapp.api.benefit.dto

data class ParticipateContestRequest(
    val id: String,
    val answerKey: String
)
