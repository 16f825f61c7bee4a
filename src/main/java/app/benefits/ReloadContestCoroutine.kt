/*
 * Marks a contest as reloading, keeping any data it had cached.
 */
package app.benefits

import app.deeplink.Resource
import app.deeplink.getDataOrNull

internal fun BenefitsViewModel.reloadContest(id: String) {
    contestCache[id] = Resource.Placeholder(contestCache[id].getDataOrNull())
}
