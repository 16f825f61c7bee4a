/*
 * Draws a radio button followed by the caller's content in a row. The button's selected state
 * mirrors enabled, and the content runs in body text style with a filling weight modifier from
 * ButtonInnerContent.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.theme.bodyStyle

internal class SurfaceButtonContent2(
    private val enabled: Boolean,
    private val content: @Composable RowScope.(Modifier) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        val h1_2 = RadioButtonDefaults.colors(
            selectedColor = AppColors.Selected,
            unselectedColor = AppColors.Unselected,
        )
        // onClick is null, so the radio button takes no clicks of its own and only shows the
        // state.
        RadioButton(
            selected = enabled,
            onClick = null,
            colors = h1_2,
        )
        // scope is passed on because the weight modifier can only be built within a RowScope.
        ProvideTextStyle(
            value = MaterialTheme.typography.bodyStyle,
            content = {
                ButtonInnerContent(content, scope).invoke()
            }
        )
    }
}
