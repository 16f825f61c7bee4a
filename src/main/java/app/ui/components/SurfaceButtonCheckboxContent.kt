package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.CheckedColor
import app.theme.UncheckedColor

/**
 * Row content for a checkbox-style button: a fixed 24dp checkbox followed by the label. The
 * checked state comes only from enabled; clicks are handled by the surrounding button.
 */
fun SurfaceButtonContent(
    enabled: Boolean,
    label: String,
    textStyle: TextStyle
): @Composable RowScope.() -> Unit = {
    Checkbox(
        checked = enabled,
        onCheckedChange = null,
        modifier = Modifier.size(24.dp),
        colors = CheckboxDefaults.colors(checkedColor = CheckedColor, uncheckedColor = UncheckedColor)
    )
    // The label takes the remaining row width, so long text wraps beside the checkbox.
    Text(text = label, modifier = Modifier.weight(1f), style = textStyle)
}
