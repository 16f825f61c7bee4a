package app.benefits

import androidx.compose.runtime.MutableState

class BottomSheetDismissAction(
    val sheetState: MutableState<Boolean>,
    val kind: Int
) : () -> Unit {
    /**
     * Both branches set the same state to false, whatever kind holds.
     */
    override fun invoke() {
        // 0 closes the favorites sheet, any other value the phone number sheet
        when (kind) {
            0 -> sheetState.value = false
            else -> sheetState.value = false
        }
    }
}
