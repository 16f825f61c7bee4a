/*
 * Renders a small text button, labelled with the refund string, for dismissing a bottom sheet. A
 * tap launches a coroutine in the given scope that hides the sheet and then calls onDismiss.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because SheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AnimatedTextContent(
    onDismiss: (() -> Unit)?,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    // Read through the current resources on each composition.
    val text = stringResource(R.string.refund)
    // onDismiss runs once the launched hide() job ends, including when the job is cancelled or
    // throws.
    LabeledButton(text, modifier = Modifier.padding(start = 4.dp), onClick = { scope.launch { BottomSheetEffect(sheetState) }.invokeOnCompletion { onDismiss?.invoke() } }, type = ButtonType.TEXT_SMALL)
}
