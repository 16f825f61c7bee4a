/*
 * Renders the content feed screen as a pull-to-refresh list driven by several view models. The
 * feed's uiState fills the list and also drives a one-shot effect that handles the slug passed in
 * as fallbackText: it scrolls to a direct-link campaign, or navigates to an article or campaign
 * screen. Two other effects react to outside signals. An article navigation signal from the main
 * activity scrolls the list back to the top, and a successful benefits response forces a feed
 * refetch. List rows are built by ContentFeedListBuilder from the loaded feed plus the analytics,
 * navigation and URI handlers.
 */
package contentfeed

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.ui.components.ScreenViewWithRefresh
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import android.os.Bundle
import java.util.Locale
import kotlinx.coroutines.launch
import app.main.MainActivityViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import no.talvevex.obosapp.di.ObosMedlemApplication
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.deeplink.getDataOrNull
import app.deeplink.hasNonNullData
import app.deeplink.isLoadingOrEmpty

@Composable
fun ContentFeedFragment(
    navController: NavController,
    viewModel: ContentFeedViewModel,
    benefitsViewModel: BenefitsViewModel,
    mainActivityViewModel: MainActivityViewModel,
    fallbackText: String?,
    logger: AnalyticsLogger
) {
    Analytics.TrackScreen(Analytics.Screen.ContentFeed)
    val amplitude = ObosMedlemApplication.amplitude
    val uriHandler = LocalUriHandler.current
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    val uiState = viewModel.uiState.value

    // Starts from fallbackText and survives recomposition. It is cleared once handled, so a
    // deep-linked item opens only once.
    // Saveable: back from the item rebuilds the fragment's view, and the cleared slug stays cleared.
    val (selectedSlug, setSelectedSlug) = rememberSaveable { mutableStateOf(fallbackText) }

    // Opens or scrolls to the item whose slug was passed in, then clears the slug
    LaunchedEffect(uiState) {
        // Until the feed has loaded, content is null and no item matches, so the slug is kept and
        // the effect tries again when uiState changes.
        val content = uiState.getDataOrNull()?.content
        val clickedItem = content?.firstOrNull { it?.slug == selectedSlug }

        clickedItem?.let {
            // A campaign with a direct URL is not opened here; the list is only scrolled to its
            // row, using the list state read again at this point.
            if (clickedItem is ContentFeedResponseDto.Content.Campaign && clickedItem.directUrl != null) {
                val localArticles = viewModel.uiState.value.getDataOrNull()?.content
                if (localArticles != null) {
                    // Rows are created one per content entry, in order, so the entry's position is
                    // its row index: the third entry gives index 2.
                    val index = localArticles.indexOf(clickedItem)
                    lazyListState.animateScrollToItem(index)
                }
            } else if (clickedItem is ContentFeedResponseDto.Content.Article) {
                val currentDestination = navController.currentDestination
                // Navigation happens only if the current destination defines the action; otherwise
                // nothing opens, but the slug is still cleared below.
                if (currentDestination?.getAction(R.id.toArticle) != null) {
                    val bundle = Bundle()
                    bundle.putString("id", clickedItem.id)
                    navController.navigate(R.id.toArticle, bundle, null, null)
                }
            } else {
                // Any other item, including a campaign without a direct URL, goes to the campaign
                // screen with its id.
                val currentDestination = navController.currentDestination
                if (currentDestination?.getAction(R.id.toCampaign) != null) {
                    val bundle = Bundle()
                    bundle.putString("id", clickedItem.id)
                    navController.navigate(R.id.toCampaign, bundle, null, null)
                }
            }

            setSelectedSlug(null)
        }
    }

    val integer = mainActivityViewModel.navigationResId.value
    LaunchedEffect(integer) {
        // Only the article destination id triggers this. Resetting afterwards changes the key, so
        // a later article signal reruns the effect.
        if (integer == R.id.Article) {
            coroutineScope.launch { lazyListState.animateScrollToItem(0) } // Scroll back to the top and reset the navigation signal
            mainActivityViewModel.resetNavigation()
        }
    }

    val benefitListState = benefitsViewModel.benefitsResponse
    LaunchedEffect(benefitListState) {
        // The effect is keyed on the benefits response value, so each new successful response
        // forces a feed refetch.
        if (benefitsViewModel.benefitsResponse is Resource.Success<*>) {
            viewModel.fetchContentFeed(force = true)
        }
    }

    // Resolved here because the list builder runs in a non-composable LazyListScope, where
    // stringResource cannot be called.
    val generalReadMore = stringResource(R.string.general_readMore)

    // The loading flag covers both loading and empty states. Retry passes fetchContentFeed by
    // reference, while pull-to-refresh always forces the fetch.
    ScreenViewWithRefresh(
        navController = navController,
        title = stringResource(R.string.navigation_articles),
        errorTitle = stringResource(
            R.string.error_pleaseTryAgainLater,
            stringResource(R.string.navigation_articles).lowercase(Locale.getDefault())
        ),
        isLoading = uiState.isLoadingOrEmpty(),
        isError = uiState is Resource.Error,
        errorMessage = uiState.errorMessageOf(),
        onRetry = viewModel::fetchContentFeed,
        isRefreshing = uiState.hasNonNullData(),
        onRefresh = { viewModel.fetchContentFeed(force = true) },
        content = {
            val data = uiState.getDataOrNull()
            data?.let { articles ->
                LazyColumn(
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(48.dp),
                    content = ContentFeedListBuilder(
                        feed = articles,
                        readMoreText = generalReadMore,
                        analytics = amplitude,
                        logger = logger,
                        navController = navController,
                        uriHandler = uriHandler
                    )
                )
            }
        }
    )
}
