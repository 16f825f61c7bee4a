/*
 * Declares the suspend operations on a member's preemptions and housing ads, from reporting and
 * withdrawing preemptions to listing and starring ads. Every operation takes the memberId first.
 * Reads return models, while reports, starring and withdrawals return an ApiResponse instead of
 * data.
 */
package app.data

import network.ApiResponse
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.models.HousingAdWrapper
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.models.PreemptionWithdrawDto
import no.talvevex.obosapp.models.ReportPreemptionOutput
import no.talvevex.obosapp.models.StarredDto

interface HousingRepository {
    suspend fun reportPreemption(memberId: String, reportPreemptionOutput: ReportPreemptionOutput): ApiResponse
    suspend fun fetchPreemptions(memberId: String): List<Preemption>
    suspend fun fetchHousingAds(memberId: String): List<HousingAdPreview>
    suspend fun fetchPreemptionHousingAd(memberId: String, preemptionId: String): HousingAdWrapper
    suspend fun fetchStarredHousingAds(memberId: String): List<HousingAdPreview>
    /**
     * Takes a list, so the starred state of several ads can be sent in one call.
     */
    suspend fun toggleHousingAdStarred(memberId: String, starred: List<StarredDto>): ApiResponse
    suspend fun withdrawPreemption(
        memberId: String,
        preemptionWithdraw: PreemptionWithdrawDto
    ): ApiResponse
}
