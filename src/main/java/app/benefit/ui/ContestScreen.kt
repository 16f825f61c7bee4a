package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.BenefitAnalytics.openContest
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.ui.components.ScreenViewWithRefresh
import no.talvevex.obosapp.R

/**
 * A contest (GET benefit/contest/{id}): the question with its answers and a send button until the
 * member has answered, then the result of the answer. A benefit link in the result goes to
 * [onNavigateToBenefit].
 */
@Composable
fun ContestScreen(
    id: String,
    navController: NavController,
    viewModel: BenefitsViewModel,
    logger: AnalyticsLogger,
    onNavigateToBenefit: (String) -> Unit,
) {
    val contestResource = viewModel.contestCache[id]
    val contest = ResourceUtils.getDataOrNull(contestResource)
    LaunchedEffect(Unit) { viewModel.fetchContest(id) }
    ScreenViewWithRefresh(
        navController = navController,
        title = contest?.hero?.title.orEmpty(),
        isLoading = ResourceUtils.isLoadingOrEmpty(contestResource),
        loadingText = stringResource(R.string.loading),
        isError = contestResource is Resource.Error,
        errorMessage = ResourceUtils.errorMessageOf(contestResource),
        onRetry = { viewModel.fetchContest(id) },
        isRefreshing = ResourceUtils.isRefreshing(contestResource),
        onRefresh = { viewModel.fetchContest(id) },
    ) {
        if (contest != null) {
            val onLogContest = { event: AnalyticsEvent, params: Array<Pair<String, String>> ->
                logger.openContest(event, contest, *params)
            }
            val userAnswer = contest.userAnswer
            if (userAnswer == null) {
                ContestForm(navController, viewModel, contest, onLogContest)
            } else {
                showContest(navController, contest, userAnswer, onNavigateToBenefit, onLogContest)
            }
        }
    }
}
