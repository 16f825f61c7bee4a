/*
 * Builds a green top app bar with a title and caller-supplied actions, followed by a divider. Its
 * navigation slot holds the fading dismiss button. The scope and sheet state pass through to that
 * button, which hides the sheet and then runs onClick. A null onClick hides the button.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemedSurfaceContent(
    content: @Composable RowScope.() -> Unit,
    title: String,
    onClick: (() -> Unit)?,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    Column {
        // Only the top status-bar inset becomes padding, so the bar's content sits below the
        // status bar.
        TopAppBar(
            title = { Text(title) },
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top)),
            navigationIcon = { AnimatedVisibilityContent(onClick, scope, sheetState) },
            actions = content,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorPalette.successGreen)
        )
        // The divider shares the Column with the bar, so it sits directly beneath it.
        ListDivider()
    }
}
