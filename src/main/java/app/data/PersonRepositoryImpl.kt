/*
 * Fulfils the person contract by splitting calls across two APIs. Memberships paid for, invoices
 * and both pelnoTra calls go to PersonApi, while subscriptions, session start data, account
 * deletion and the profile go to MedlemApi. Only updateSessionStartData does work of its own by
 * building a request object. Every other method forwards memberId and returns the API result as
 * is, without catching exceptions.
 */
package app.data

import network.ApiResponse
import no.talvevex.obosapp.api.MedlemApi
import no.talvevex.obosapp.api.person.PersonApi
import no.talvevex.obosapp.api.person.dto.Invoices
import no.talvevex.obosapp.api.person.dto.PaidForMemberships
import no.talvevex.obosapp.api.person.dto.PelnoTraStatus
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.SessionStartDataDto
import no.talvevex.obosapp.models.SubscriptionDto

class PersonRepositoryImpl(
    private val medlemApi: MedlemApi,
    private val personApi: PersonApi
) : PersonRepository {
    override suspend fun fetchPaidForMemberships(memberId: String): PaidForMemberships =
        personApi.fetchMembershipsPaidFor(memberId)

    override suspend fun updateSubscriptions(
        memberId: String,
        subscriptions: List<SubscriptionDto>
    ): ApiResponse = medlemApi.updateSubscriptions(memberId, subscriptions)

    override suspend fun updateSessionStartData(
        memberId: String,
        startData: String?
    ): ApiResponse {
        // A null startData is not skipped, so the request still goes out carrying a null
        // pushToken.
        val sessionStartData = SessionStartDataDto(pushToken = startData)
        return medlemApi.updateSessionStartData(memberId, sessionStartData)
    }

    override suspend fun fetchSubscriptions(memberId: String): List<SubscriptionDto> =
        medlemApi.fetchSubscriptions(memberId)

    override suspend fun deleteAccount(memberId: String): ApiResponse =
        medlemApi.deleteAccount(memberId)

    override suspend fun fetchInvoices(memberId: String): Invoices =
        personApi.fetchInvoices(memberId)

    override suspend fun fetchPerson(memberId: String): Person =
        medlemApi.fetchPerson(memberId)

    override suspend fun getPelnoTraStatus(memberId: String) : PelnoTraStatus =
        personApi.getPelnoTraStatus(memberId)

    override suspend fun pelnoTra(memberId: String) : ApiResponse =
        personApi.pelnoTra(memberId)
}
