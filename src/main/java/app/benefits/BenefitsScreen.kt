/*
 * Composes the benefits tab inside a Scaffold whose top bar comes from BenefitsScreenContent. The
 * body follows the benefits response: data gives a lazy list, an error gives a retry screen, and
 * anything else gives a loading label. Within the list, the search text decides whether promoted
 * items appear. The categories search result decides between the empty-result item and one row per
 * selected benefit.
 */
package app.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.base.ServiceMessageArea
import app.base.ServiceMessagesViewModel
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.deeplink.getDataOrNull
import app.main.MainActivityViewModel
import app.ui.components.EmptyState
import app.ui.components.LabeledSection
import app.ui.components.SelectionItem
import app.ui.components.TextFieldState
import app.ui.theme.AppTheme
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication

/**
 * The benefits tab: the top bar with search, region filter and favourites, the member service
 * message, the promoted benefits and the list of the selected category and areas. While a search
 * has found nothing, the empty search result is shown in place of the list.
 */
@Composable
fun BenefitsScreen(
    navController: NavController,
    viewModel: BenefitsViewModel,
    mainViewModel: MainActivityViewModel,
    serviceMessages: ServiceMessagesViewModel,
    logger: AnalyticsLogger,
) {
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one TextFieldState across recompositions, so typed text survives; it is tied
    // to the composition's coroutine scope and created with maxLength 36.
    val searchState = remember { TextFieldState(coroutineScope, maxLength = 36) }
    val benefits = viewModel.currentBenefitsSelection.collectAsState()
    // Starts from an empty list, so the promoted block stays hidden until the flow emits.
    val promoted = viewModel.promotedBenefitsSelection.collectAsState(emptyList())
    val response = viewModel.benefitsResponse
    AppTheme {
        // BenefitsScreenContent returns a composable function, which the trailing call invokes
        // inside the top bar slot.
        Scaffold(topBar = { BenefitsScreenContent(navController, searchState, viewModel, logger)() }) { padding ->
            val data = response.getDataOrNull()
            // Data is tested before the error case, so any response that still yields data shows
            // the list whatever its kind.
            when {
                data != null -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    serviceMessages.getEntry(ServiceMessageArea.Member)?.let { message ->
                        item { SelectionItem.ItemText(Modifier.padding(horizontal = 16.dp), message) }
                    }
                    // Promoted benefits are left out while a search is shown.
                    if (searchState.text.isBlank() && promoted.value.isNotEmpty()) {
                        item {
                            // BenefitsListItems returns a function of the item scope, applied here
                            // to this; all promoted benefits share this single lazy item.
                            BenefitsListItems(promoted, ObosMedlemApplication.amplitude, logger, navController)(this)
                        }
                    }
                    // An empty search result lets every benefit through the filter, so it is told
                    // apart here.
                    val searchResult = viewModel.categoriesState.value
                    // Only a successful search with no categories takes this branch; a loading or
                    // failed search falls through to the normal list.
                    if (searchResult is Resource.Success && searchResult.data.isEmpty()) {
                        item(content = BenefitListItemLambdas.itemContent)
                    } else {
                        // The row content is built once per composition and shared by every index;
                        // with three benefits, items gets size 3 and calls it for indices 0, 1 and
                        // 2.
                        val content = BenefitListItemContent(benefits.value, logger, navController)
                        items(benefits.value.size) { index -> content(this, index) }
                    }
                }
                // Reached only when the response yields no data and is an error; the retry action
                // calls fetchBenefits with true.
                response is Resource.Error -> EmptyState(
                    message = response.errorMessageOf(),
                    onAction = { viewModel.fetchBenefits(true) },
                )
                else -> LabeledSection(stringResource(R.string.loading))
            }
        }
    }
}
