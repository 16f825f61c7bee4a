/*
 * Pairs a case number, held as text, with an optional notification id.
 */
package no.talvevex.obosapp.models

data class PreemptionWithdrawDto(val caseNumber: String,
                                 val firstRefusalNotificationId: String?)
