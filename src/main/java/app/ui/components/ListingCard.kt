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
import app.theme.AppTheme
import app.theme.ColorPalette
import no.talvevex.obosapp.models.PortableText

@Composable
fun ListingCard(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    image: ImageSpec? = null,
    logo: Logo? = null,
    tag: Tag? = null,
    subtitle: String? = null,
    elevation: Float,
    backgroundColor: Color = ColorPalette.white,
    title: String,
    description: List<PortableText>,
    label: String? = null,
    buttonType: ButtonType = ButtonType.TEXT,
    labelStyle: TextAlign? = null,
    compact: Boolean,
    colors: Dp?,
    onClick: () -> Unit
) {
    // The card container is always white; backgroundColor only reaches the content, not the card
    // itself.
    AppTheme {
        // Rounded corners only when a radius is given
        val shape = if (colors != null) RoundedCornerShape(colors) else RectangleShape
        val cardColors = CardDefaults.cardColors(containerColor = ColorPalette.white)
        // Compact cards get a fixed 4dp shadow, others the Material default. The elevation
        // parameter goes to the content and is not used for the card.
        val cardElevation = if (compact) {
            CardDefaults.cardElevation(defaultElevation = 4.dp)
        } else {
            CardDefaults.cardElevation()
        }
        // selected is always false, so the chip never shows a selected state.
        Chip(
            modifier = modifier,
            onClick = onClick,
            shape = shape,
            colors = cardColors,
            elevation = cardElevation,
            selected = false,
            content = {
                FormCardContent(
                    image,
                    logo,
                    tag,
                    elevation,
                    backgroundColor,
                    subtitle,
                    labelStyle,
                    contentModifier,
                    title,
                    description,
                    label,
                    onClick,
                    buttonType
                )
            }
        )
    }
}
