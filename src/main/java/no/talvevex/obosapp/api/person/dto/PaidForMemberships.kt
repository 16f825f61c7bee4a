/*
 * Response of fetchMembershipsPaidFor: a list of memberships, each with an optional paidUntil kept
 * as a raw string, plus an optional payer name.
 */
package no.talvevex.obosapp.api.person.dto

data class PaidForMemberships(
    val paidForMemberships: List<PaidForMembership>,
    val membershipPayerFullName: String?
) {
    data class PaidForMembership(
        val id: String,
        val membershipNumber: String,
        val paidUntil: String?,
        val fullName: String
    )
}
