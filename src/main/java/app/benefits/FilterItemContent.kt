/*
 * Draws single lazy-list rows. One class renders a selectable area for the region filter and
 * toggles it in a shared pending-selection state. The other renders an invoice row from the OCR
 * and invoice pair at the given index.
 */
package app.benefits

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceRow
import app.ui.components.ActionText
import no.talvevex.obosapp.api.person.dto.Invoices
import no.talvevex.obosapp.models.benefit.IdAndNameDto

internal class FilterRegionlistBenefitItem(
    private val items: List<IdAndNameDto>,
    private val showRegionFilter: MutableState<List<IdAndNameDto>>,
) {
    @Composable
    operator fun invoke(index: Int, scope: LazyItemScope) {
        val area = items[index]
        // The state's value is read during composition, so assigning a new list after a toggle
        // recomposes the row with its new checked state.
        val isSelected = showRegionFilter.value.contains(area)

        // The toggle assigns a new list instead of changing the old one in place, which is what
        // makes the change visible to the state.
        ActionText(
            with(scope) { Modifier.fillParentMaxWidth() },
            Modifier.padding(horizontal = 32.dp, vertical = 12.dp),
            isSelected,
            area.name,
            onValueChange = {
                // Toggles the area in the pending selection
                val selected = showRegionFilter.value
                showRegionFilter.value = if (selected.contains(area)) selected - area else selected + area
            },
        )
    }
}

internal class RegionlistBenefitItemLambda(val items: List<Pair<String, Invoices.Invoice>>, private val logger: AnalyticsLogger) {
    @Composable
    operator fun invoke(index: Int, scope: LazyItemScope) {
        val (ocr, invoice) = items[index]
        scope.InvoiceRow(index, invoice, ocr, logger)
    }
}
