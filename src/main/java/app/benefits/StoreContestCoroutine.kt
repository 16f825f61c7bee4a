/*
 * Caches a fetched contest as a successful result under its id.
 */
package app.benefits

import app.deeplink.Resource
import no.talvevex.obosapp.api.benefit.dto.ContestDto

internal fun BenefitsViewModel.storeContest(id: String, contestDto: ContestDto) {
    contestCache[id] = Resource.Success(contestDto)
}
