/*
 * Wraps content in a clickable Material 3 Surface that lays out its children in a Row, giving a
 * button-like container. The caller's modifier sizes the whole surface and gets the semantics role
 * added. contentModifier, arrangement and alignment go only to the inner Row. Elevation arrives as
 * a plain Float and becomes the shadow elevation in dp.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Row-based Surface; contentColor defaults to a match for color, so a transparent default
 * yields the ambient colour.
 */
@Composable
fun SurfaceButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = Color.Transparent,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Float = 0f,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    role: Role = Role.Button,
    content: @Composable RowScope.() -> Unit
) {
    // The semantics block is only rebuilt when the role changes
    val roleSemantics: SemanticsPropertyReceiver.() -> Unit = remember(role) { { this.role = role } }
    // mergeDescendants = false keeps the children's semantics as separate nodes, so only the role
    // is added here. Elevation maps one to one: 4f gives a 4.dp shadow, and tonal elevation stays
    // at its default.
    Surface(
        // A surface without a click handler still gets a no-op one
        onClick = onClick ?: {},
        modifier = modifier.semantics(mergeDescendants = false, properties = roleSemantics),
        enabled = enabled,
        shape = shape,
        color = color,
        contentColor = contentColor,
        shadowElevation = elevation.dp,
        border = border
    ) {
        // Padding placed in contentModifier sits inside the surface's shape, border and click
        // area, unlike padding in modifier, which sits outside them.
        Row(
            modifier = contentModifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            content = content
        )
    }
}
