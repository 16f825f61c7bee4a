/*
 * Shows a bottom sheet where the user picks benefit areas. Rows toggle a local pending selection,
 * and only the confirm button hands that selection to the view model and closes the sheet. The
 * pending list is seeded from the view model's confirmed areas and rebuilt when those change. The
 * screen is tracked for analytics only while the sheet is visible.
 */
package app.benefits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.deeplink.getDataOrNull
import app.ui.components.BottomSheet
import app.ui.components.ButtonAlign
import app.ui.components.LabeledButton
import no.talvevex.obosapp.R

@Composable
fun RegionFilterSheet(showRegionFilter: Boolean, viewModel: BenefitsViewModel, onClose: () -> Unit) {
    if (showRegionFilter) {
        Analytics.TrackScreen(Analytics.Screen.RegionFilter)
    }
    // Pending selection, reset whenever the confirmed selection changes
    val showRegionFilterState = remember(viewModel.selectedAreas.value) {
        // Closing without confirming leaves the edits in this state, since only a new confirmed
        // selection resets it.
        mutableStateOf(viewModel.selectedAreas.value)
    }
    val benefit = viewModel.benefitsResponse.getDataOrNull()
    val areas = benefit?.areas
    BottomSheet(
        title = stringResource(R.string.region_filter_title),
        modifier = Modifier.consumeWindowInsets(PaddingValues(bottom = 24.dp)),
        onClose = onClose,
        visible = showRegionFilter,
    ) {
        // The weight gives the list the height left over in the sheet, keeping the confirm button
        // below it.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = true),
            contentPadding = PaddingValues(top = 20.dp),
        ) {
            // When the response has no data, areas is null and the list stays empty while the
            // confirm button still shows.
            if (areas != null) {
                items(areas.size) { index ->
                    FilterRegionlistBenefitItem(areas, showRegionFilterState)(index, this)
                }
            }
        }

        LabeledButton(
            text = stringResource(R.string.region_filter_confirm),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
            align = ButtonAlign.FULL_WIDTH,
            onClick = {
                viewModel.confirmAreas(showRegionFilterState.value)
                onClose()
            }
        )
    }
}
