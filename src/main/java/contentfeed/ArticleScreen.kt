package contentfeed

import app.analytics.Analytics
import app.analytics.AnalyticsLogger

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import common.BaseFragment

import components.ScreenViewWithRefresh

import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication

import utils.ResultState
import utils.dataOrNull
import utils.errorMessage
import utils.isLoading
import utils.isRefreshing

@Composable
fun ArticleFragment(
    id: String,
    navController: NavController,
    viewModel: ArticleViewModel,
    logger: AnalyticsLogger,
    onNavigateToArticle: (String) -> Unit,
    onNavigateToBenefit: (String) -> Unit
) {
    val amplitude = ObosMedlemApplication.amplitude
    // This is null until a load for this id has stored a state.
    val articleState = viewModel.articles[id]
    val uriHandler = LocalUriHandler.current

    // Keyed on Unit, so this loads once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadArticle(id)
    }

    val title = stringResource(R.string.article_title)
    val isRefreshing = articleState.isRefreshing()
    // A missing state counts as loading, so the skeleton shows before the first result arrives.
    val isLoading = articleState.isLoading() || articleState == null
    val isError = articleState is ResultState.Error
    val errorMessage = articleState.errorMessage()
    ScreenViewWithRefresh(
        navController,
        title,
        loadingContent = { ArticleSkeleton() },
        isLoading = isLoading,
        isError = isError,
        errorMessage = errorMessage,
        onRetry = { viewModel.loadArticle(id) },
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.loadArticle(id) }
    ) {
        // The body is drawn only when data is present. Otherwise the slot stays empty.
        val article = articleState.dataOrNull()
        if (article != null) {
            // Only reached when article data exists, so the slug is always available here.
            Analytics.TrackScreenView(Analytics.ContentType.Article, article.slug)
            val scrollState = rememberScrollState()
            val heroTitle = article.hero.title
            val heroImage = article.hero.image
            BaseFragment(
                navController,
                heroTitle,
                heroImage,
                scrollState = scrollState,
                showBackButton = true,
                heroContent = { ArticleHeroContent(article, amplitude, logger, uriHandler) },
                titleContent = { ArticleTitleContent(article) },
                content = { ArticleContent(article, onNavigateToArticle, onNavigateToBenefit, amplitude, logger) }
            )
        }
    }
}
