/*
 * Draws a square 40dp button: a Box filled with the container colour on a rectangle, made
 * clickable with an unbounded ripple. The content colour is passed down through LocalContentColor,
 * so icons or text inside pick it up.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    // This is applied before size, so the touch target can be padded out to the Material minimum
    // while the drawn box stays 40dp.
    val effectiveModifier = modifier.minimumInteractiveComponentSize()
    val shape = RectangleShape
    // Despite the name, size() fixes both width and height to this value. Half of it, 20dp,
    // becomes the ripple radius, so the ripple reaches the box edges.
    val minHeight = 40.dp
    // background comes before clickable in the chain, so the ripple draws over the filled
    // rectangle.
    Box(
        modifier = effectiveModifier
            .size(minHeight)
            .background(color = colors.containerColor, shape = shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = minHeight / 2),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Content composed here reads colors.contentColor as its default tint.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor, content = content)
    }
}
