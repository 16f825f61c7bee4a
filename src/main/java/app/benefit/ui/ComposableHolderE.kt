package app.benefit.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TypographyStyles

/**
 * Holder for two composable lambdas: an empty one and a styled text.
 */
object ComposableHolderE {
    /**
     * Draws nothing. Both lambdas here are single shared instances, so callers reuse the same
     * objects.
     */
    val headerComposable: @Composable () -> Unit = {}

    /** Text styled from the theme typography. */
    val bodyComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(2131951667),
            style = TypographyStyles.bodyLargeStyle(MaterialTheme.typography)
        )
    }
}
