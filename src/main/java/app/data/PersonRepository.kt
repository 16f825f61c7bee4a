/*
 * Declares the suspend operations on a member's account, covering profile, subscriptions,
 * invoices, memberships paid for, session start data, deletion and the pelnoTra calls. Each
 * operation takes the memberId first. Updates, deletion and pelnoTra return an ApiResponse rather
 * than data.
 */
package app.data

import network.ApiResponse
import no.talvevex.obosapp.api.person.dto.Invoices
import no.talvevex.obosapp.api.person.dto.PaidForMemberships
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.SubscriptionDto

interface PersonRepository {
    suspend fun fetchPaidForMemberships(memberId: String): PaidForMemberships
    /**
     * Sends the full list given, which the implementation passes on unchanged.
     */
    suspend fun updateSubscriptions(
        memberId: String,
        subscriptions: List<SubscriptionDto>
    ): ApiResponse
    /**
     * startData is the push token, or null when there is none; the implementation wraps it in a
     * request object.
     */
    suspend fun updateSessionStartData(
        memberId: String,
        startData: String?
    ): ApiResponse
    suspend fun fetchSubscriptions(memberId: String): List<SubscriptionDto>
    suspend fun deleteAccount(memberId: String): ApiResponse
    suspend fun fetchInvoices(memberId: String): Invoices
    suspend fun fetchPerson(memberId: String): Person
    suspend fun getPelnoTraStatus(memberId: String) : PelnoTraStatus
    suspend fun pelnoTra(memberId: String) : ApiResponse
}
