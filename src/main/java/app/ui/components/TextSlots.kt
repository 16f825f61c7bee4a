/*
 * Holds preset slot lambdas: three that emit nothing and two that draw green-tinted icons from
 * named resources. Each of the two icons has a string-resource content description, so
 * accessibility services announce it.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.theme.ColorPalette
import androidx.compose.ui.res.stringResource

object TextSlots {

    val TextSlotA: @Composable RowScope.() -> Unit = {}
    val TextSlotB: @Composable () -> Unit = {}
    val TextSlotC: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_small), stringResource(R.string.text_small), tint = ColorPalette.SuccessGreen)
    }
    val TextSlotD: @Composable RowScope.() -> Unit = {}

    /**
     * Unlike TextSlotC, fixes the icon at 24 dp regardless of the drawable's own size.
     */
    val TextSlotE: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.icon_medium),
            stringResource(R.string.text_medium),
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.SuccessGreen
        )
    }

}
