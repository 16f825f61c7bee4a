/*
 * Builds a clickable card by wrapping a Chip in AppTheme. The shape and elevation come from
 * cornerRadius and compact, and the body is delegated to FormCardContent with nearly every
 * parameter passed straight through. The same onClick goes both to the Chip and to the content, so
 * either surface can trigger it.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.theme.ColorPalette
import no.talvevex.obosapp.models.PortableText

@Composable
fun ListingCard(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    image: ImageSpec? = null,
    logo: Logo? = null,
    tag: Tag? = null,
    practicalDetails: String? = null,
    imageHeight: Dp,
    backgroundColor: Color = ColorPalette.white,
    title: String,
    description: List<PortableText>,
    ctaText: String? = null,
    buttonType: ButtonType = ButtonType.TEXT,
    textAlign: TextAlign? = null,
    compact: Boolean = false,
    cornerRadius: Dp? = null,
    contentSpacing: Dp? = null,
    onClick: () -> Unit
) {
    AppTheme {
        // Rounded corners only when a radius is given
        val shape = if (cornerRadius != null) RoundedCornerShape(cornerRadius) else RectangleShape
        // The container color is fixed to white; the backgroundColor parameter does not reach it
        // and is handed to FormCardContent instead.
        val cardColors = CardDefaults.cardColors(containerColor = ColorPalette.white)
        // Compact cards get a fixed 4dp shadow, others the Material default.
        val cardElevation = if (compact) {
            CardDefaults.cardElevation(defaultElevation = 4.dp)
        } else {
            CardDefaults.cardElevation()
        }
        Chip(
            modifier = modifier,
            onClick = onClick,
            shape = shape,
            colors = cardColors,
            elevation = cardElevation,
            content = {
                FormCardContent(
                    image,
                    logo,
                    tag,
                    imageHeight,
                    backgroundColor,
                    practicalDetails,
                    textAlign,
                    contentModifier,
                    title,
                    description,
                    ctaText,
                    onClick,
                    buttonType,
                    contentSpacing,
                )
            }
        )
    }
}
