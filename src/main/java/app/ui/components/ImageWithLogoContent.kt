/*
 * Draws an optional tag overlay inside a Box, aligned by the tag and raised by its bottomOffset on
 * top of 16dp padding, then runs the optional caller content.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.ImageWithLogoContent(
    state: Tag?,
    content: (@Composable BoxScope.() -> Unit)?
) {
    if (state != null) {
        TagSurface(
            modifier = Modifier
                .padding(16.dp)
                .padding(bottom = state.bottomOffset)
                .align(state.alignment),
            color = state.color,
        ) {
            LogoTextContent(state)
        }
    }
    // Content runs after the tag, so within the Box it is drawn on top of the tag.
    content?.invoke(this)
}
