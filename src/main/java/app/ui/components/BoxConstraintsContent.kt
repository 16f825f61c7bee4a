/*
 * Places caller content in a column whose height is capped at the parent's maximum height minus a
 * reserved amount. The column adds keyboard padding and ends with a spacer the height of the
 * navigation bar.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxConstraintsContent(
    size: Float,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) = BoxWithConstraints {
    // maxHeight is a Dp, and value is its number of dp. An unbounded parent gives Infinity, so no
    // cap applies.
    val maxDp = maxHeight.value
    // size is read as dp, so a maximum of 800 with size 120 caps the column at 680 dp.
    val availableDp = maxDp - size
    // The caller's modifier comes after the height cap and the IME padding.
    Column(
        Modifier
            .heightIn(max = availableDp.dp)
            .imePadding()
            .then(modifier)
    ) {
        content()
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
