/*
 * Shows the favorites bottom sheet, whose visibility is driven entirely by showRegionFilter. The
 * sheet never hides itself: onClose only notifies the caller. While the flag is true, the
 * Favorites screen view is logged. The favorite ids and the item map are both read from the
 * current benefits response and passed to BenefitListContent, which fills the LazyColumn.
 */
package app.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.ui.components.BottomSheet
import app.deeplink.getDataOrNull
import androidx.navigation.NavController
import no.talvevex.obosapp.R

/**
 * The sheet is composed even when showRegionFilter is false and is only marked not visible.
 */
@Composable
fun showBenefitsSheet(
    navController: NavController,
    showRegionFilter: Boolean,
    viewModel: BenefitsViewModel,
    logger: AnalyticsLogger,
    onClose: () -> Unit,
) {
    // This runs once each time the sheet becomes visible, not on every composition.
    if (showRegionFilter) LaunchedEffect(Unit) {
        Analytics.logScreen(
            Analytics.AnalyticsScreen.Favorites,
        )
    }
    // Null whenever the benefits response holds no data. BenefitListContent then receives null
    // ids.
    val favIds = viewModel.benefitsResponse.getDataOrNull()?.favorites
    // Read separately from the same response as favIds. If the response has no data, both values
    // are null together.
    val items = viewModel.benefitsResponse.getDataOrNull()?.listItems
    // The vertical content padding is 32dp and the horizontal padding is 0, so rows control their
    // own side insets. Each row adds 16dp itself in renderBenefitListItem.
    BottomSheet(
        title = stringResource(R.string.hoeringer_favorites_title),
        onClose = onClose,
        visible = showRegionFilter,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(
                    0.dp,
                    32.dp
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                content = BenefitListContent(
                    itemIds = favIds,
                    itemsById = items,
                    logger = logger,
                    navController = navController,
                ),
            )
        },
    )
}
