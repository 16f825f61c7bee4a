package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's hide animation finishes, so it must be called from a coroutine.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun BottomSheetEffect(sheetState: SheetState) {
    sheetState.hide()
}
