/*
 * Holds the drawable, optional padding and optional color resource for a card image; padding has
 * no default and must always be supplied.
 */
package app.ui.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import no.talvevex.obosapp.R

data class ImageParams(
    @param:DrawableRes val resourceId: Int = R.drawable.cabin,
    val padding: Dp?,
    @field:ColorRes val backgroundColor: Int? = R.color.padlockoBackgroundSelected,
) {
    override fun toString(): String =
        "Image(resource=$resourceId, padding=$padding, backgroundColor=$backgroundColor)"
}
