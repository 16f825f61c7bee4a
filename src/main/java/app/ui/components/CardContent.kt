/*
 * Renders a card body as a vertical stack: an optional full-width image on top, then a padded,
 * horizontally centered column holding an optional title, description and link button. Each
 * section is drawn only when its argument is non-null, so passing all nulls leaves just the empty
 * padded column. The image falls back to a white background and zero padding when its params leave
 * those unset. The onClick callback is wired only to the link button, so without a link nothing
 * here calls it.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TypographyStyles
import no.talvevex.obosapp.R

@Composable
internal fun CardContent(
    image: ImageParams?,
    title: String?,
    description: String?,
    link: String?,
    onClick: () -> Unit
) {
    Column {
        image?.let {
            val painter = painterResource(image.resourceId)
            // backgroundColor holds a color resource id, not a color, so it is resolved through
            // colorResource and only when present; a null id falls through to ColorPalette.white
            // in the modifier below.
            val backgroundColor = image.backgroundColor?.let { colorRes -> colorResource(colorRes) }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor ?: ColorPalette.white, RectangleShape)
                    .padding(image.padding ?: 0.dp),
            )
        }
        // The asymmetric padding (24dp top, 16dp elsewhere) separates the text from the image or
        // from the card's top edge when no image is given.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            title?.let {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = TypographyStyles.titleStyle(
                        palette = MaterialTheme.typography
                    ),
                )
            }
            description?.let {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                    style = TypographyStyles.smallTextStyle(MaterialTheme.typography),
                )
            }
            // The link string is the button's label, not a URL; tapping it runs the onClick passed
            // into this composable.
            link?.let {
                LabeledButton(
                    text = link,
                    onClick = onClick,
                    type = ButtonType.LINK,
                    iconRight = R.drawable.arrow_right,
                    color = ColorPalette.successGreen
                )
            }
        }
    }
}
