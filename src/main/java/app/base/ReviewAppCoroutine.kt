package app.base

import kotlinx.coroutines.tasks.await

/**
 * Requests the review info for the Google Play in-app review flow and
 * publishes it to [BaseViewModel.navigationEvents].
 */
internal suspend fun reviewApp(viewModel: BaseViewModel): Result<Unit> {
    // Failures come back as a failed Result instead of being thrown.
    return runCatching {
        viewModel.reviewManager.getReviewClient().requestReviewFlow().await().let {
            // The base fragments observe this and launch the review flow with it.
            viewModel.navigationEvents.value = it
        }
    }
}
