/*
 * Draws the inside of a checkbox row: a 24dp checkbox in the theme's checked and unchecked
 * colours, followed by the label text. It is given to SurfaceButton as row content, and the
 * enabled value only sets the checkbox's checked look.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.CheckedColor
import app.theme.UncheckedColor

internal class SurfaceButtonContent(
    private val enabled: Boolean,
    private val label: String,
    private val textStyle: TextStyle
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        p2: Int
    ) {
        // Display-only checkbox; clicks are handled by the surrounding button
        Checkbox(
            checked = enabled,
            onCheckedChange = null,
            modifier = Modifier.size(24.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = CheckedColor,
                uncheckedColor = UncheckedColor
            )
        )
        // Weight 1f gives the label all the row width left after the 24dp checkbox, so long text
        // wraps within that space and the checkbox keeps its size.
        Text(
            text = label,
            modifier = with(rowScope) { Modifier.weight(1f) },
            style = textStyle
        )
    }
}
