/*
 * Shows one article by id. It reads that article's state from the view model's articleStates map,
 * starts a fetch when first composed, and passes the loading, error and refresh flags to
 * ScreenViewWithRefresh. Once the state yields data, it records a screen view and lays the article
 * out with BaseFragment, with the hero call to action in the ctaContent slot and the article feed
 * as the body. Retry and pull-to-refresh both call fetchArticle again with the same id.
 */
package contentfeed

import app.analytics.Analytics
import app.analytics.AnalyticsLogger

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import app.benefit.ui.BaseFragment
import app.ui.components.ScreenViewWithRefresh

import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication

import app.deeplink.Resource
import app.deeplink.dataOrNull
import app.deeplink.errorMessage
import app.deeplink.isLoading
import app.deeplink.isRefreshing

@Composable
fun ArticleScreen(
    id: String,
    navController: NavController,
    viewModel: ArticleViewModel,
    logger: AnalyticsLogger,
    onNavigateToArticle: (String) -> Unit,
    onNavigateToBenefit: (String) -> Unit
) {
    val amplitude = ObosMedlemApplication.amplitude
    val articleState = viewModel.articleStates[id]
    val uriHandler = LocalUriHandler.current

    // Keyed on Unit, so the first fetch runs once when the screen enters composition, not on each
    // recomposition; later fetches come only from retry or refresh.
    LaunchedEffect(Unit) {
        viewModel.fetchArticle(id)
    }

    val title = stringResource(R.string.article_title)
    val isRefreshing = articleState.isRefreshing()
    // A missing state counts as loading, so the loading view shows before the first result arrives.
    val isLoading = articleState.isLoading() || articleState == null
    val isError = articleState is Resource.Error
    val errorMessage = articleState.errorMessage()
    ScreenViewWithRefresh(
        navController,
        title,
        isLoading = isLoading,
        isError = isError,
        errorMessage = errorMessage,
        onRetry = { viewModel.fetchArticle(id) },
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.fetchArticle(id) }
    ) {
        // The content draws nothing while dataOrNull returns null, so there is no article layout
        // until data is present.
        val article = articleState.dataOrNull()
        if (article != null) {
            Analytics.TrackScreenView(Analytics.ContentType.Article, article.slug)
            val scrollState = rememberScrollState()
            val heroTitle = article.hero.title
            val heroImage = article.hero.image
            BaseFragment(
                navController,
                heroTitle,
                heroImage,
                null,
                scrollState = scrollState,
                ctaContent = { ArticleHeroContent(article, amplitude, logger, uriHandler) },
                content = { ArticleFeedComposable(article, onNavigateToArticle, onNavigateToBenefit, amplitude, logger) }
            )
        }
    }
}
