/*
 * Fetches a contest's content by id through the benefit API.
 */
package app.benefits

internal suspend fun BenefitsViewModel.fetchContestContent(token: String, id: String) = benefitService.benefitApi.fetchContestContent(token, id)
