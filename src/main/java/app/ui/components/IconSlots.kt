/*
 * Holds three preset icons drawn from numeric drawable ids, all with a null content description so
 * accessibility services treat them as decorative; IconSlotC reuses IconSlotA's drawable but tints
 * it with the secondary text color.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette

object IconSlots {

    val IconSlotA: @Composable () -> Unit = {
        Icon(painterResource(2131165409), contentDescription = null)
    }
    val IconSlotB: @Composable () -> Unit = {
        Icon(painterResource(2131165392), contentDescription = null)
    }
    val IconSlotC: @Composable () -> Unit = {
        Icon(painterResource(2131165409), contentDescription = null, tint = ColorPalette.TextSecondary)
    }

}
