/*
 * Lays out the inside of a button in one row: an optional leading icon, optional custom content,
 * an optional trailing icon, and, when spaced is true, a progress spinner at the end. invoke draws
 * into the caller's RowScope, so weights are shared with the button's own row. Both icons use
 * label as their content description and fall back to LocalContentColor when tint is null.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ButtonContent(
    private val leadingIconId: Int?,
    private val label: String?,
    private val tint: Color?,
    private val content: (@Composable RowScope.() -> Unit)?,
    private val trailingIconId: Int?,
    private val spaced: Boolean,
    private val arrangement: ButtonAlign,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Entering the caller's scope is what makes Modifier.weight available to the children
        // below.
        with(scope) {
            if (leadingIconId != null) {
                Icon(
                    painter = painterResource(id = leadingIconId),
                    contentDescription = label,
                    modifier = Modifier.size(24.dp),
                    tint = tint ?: LocalContentColor.current
                )
            }
            if (content != null) {
                // With fill = false the content may shrink to leave room for the icons, but it is
                // not stretched over the remaining width.
                Row(modifier = Modifier.weight(1f, fill = false)) {
                    // Under FULL_WIDTH_SPACE_BETWEEN, a weighted spacer sits on the side of each
                    // icon that is present, pushing the content away from it. With only a leading
                    // icon, the content moves to the row's far end.
                    if (leadingIconId != null && arrangement == ButtonAlign.FULL_WIDTH_SPACE_BETWEEN) {
                        Spacer(Modifier.weight(1f))
                    }
                    content.invoke(this)
                    if (trailingIconId != null && arrangement == ButtonAlign.FULL_WIDTH_SPACE_BETWEEN) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            if (trailingIconId != null) {
                Icon(
                    painter = painterResource(id = trailingIconId),
                    contentDescription = label,
                    modifier = Modifier.size(24.dp),
                    tint = tint ?: LocalContentColor.current
                )
            }
            // Progress indicator, separated from any other content
            if (spaced) {
                // The 8dp gap is added only when something comes before the spinner, so a spinner
                // on its own gets no padding.
                if (content != null || leadingIconId != null || trailingIconId != null) {
                    Spacer(Modifier.size(8.dp))
                }
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = LocalContentColor.current
                )
            }
        }
    }
}
