/*
 * Holds a composable bottom-sheet body that renders the address-change info blocks in compact,
 * non-selectable form, picking the Swedish or Norwegian content set by comparing country codes.
 */
package app.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.renderBlocks
import no.talvevex.obosapp.enums.AppCountryCode

object BottomSheetLambdas {
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) {
            renderBlocks(AddressChangeInfo.swedishContent, isCompact = true, isSelectable = false)
        } else {
            renderBlocks(AddressChangeInfo.norwegianContent, isCompact = true, isSelectable = false)
        }
    }
}
