package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.ui.theme.AppTheme

/**
 * A modal bottom sheet, shown while [visible], with a top bar holding [title], the [actions] and,
 * when [onBack] is set, a back button. [onClose] runs when the user dismisses the sheet. The
 * content keeps clear of the status bar, the keyboard and the navigation bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onClose: () -> Unit,
    visible: Boolean,
    actions: @Composable RowScope.() -> Unit = SurfaceContentSingletons.surfaceContentLambda,
    content: @Composable ColumnScope.() -> Unit,
) {
    // One scope and one sheet state serve both the header and the sheet.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val density = LocalDensity.current
    val statusBarTop = WindowInsets.statusBars.getTop(density)
    // The status bar height is taken once; without one, 50 keeps the sheet below the top edge.
    val topInset = remember {
        with(density) { statusBarTop.toDp().value }.takeIf { it != 0f } ?: 50f
    }
    if (!visible) return
    AppTheme {
        ModalBottomSheet(
            onDismissRequest = onClose,
            sheetState = sheetState,
            dragHandle = { ThemedSurfaceContent(actions, title, onBack, coroutineScope, sheetState) },
        ) {
            BoxConstraintsContent(topInset, modifier, content)
        }
    }
}

object TitledDialog {
    /** A [BottomSheet] whose back button runs [onInfoIconClick]. */
    @Composable
    fun TitledDialogContent(
        title: String,
        modifier: Modifier = Modifier,
        onInfoIconClick: (() -> Unit)? = null,
        onCloseClick: () -> Unit,
        visible: Boolean,
        content: @Composable ColumnScope.() -> Unit,
    ) = BottomSheet(
        title = title,
        modifier = modifier,
        onBack = onInfoIconClick,
        onClose = onCloseClick,
        visible = visible,
        content = content,
    )
}
