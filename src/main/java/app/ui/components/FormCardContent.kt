/*
 * Stacks a card's content inside the caller's column: the card image first, then an accent banner
 * when banner text is given, then a padded surface column holding the title, the body blocks and
 * either a button or a spacer. One textAlign value is shared by the banner, title and body. The
 * modifier argument styles only the inner column, not the image or banner.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.banner
import app.theme.cardTitle
import no.talvevex.obosapp.models.PortableText

// =============================== FORM CARD CONTENT ===============================

/**
 * Content of a form card.
 *
 * Renders the card image, an optional banner, and a column with the title,
 * the portable text body and either a button or a spacer.
 */
@Composable
internal fun ColumnScope.FormCardContent(
    image: ImageSpec?,
    logo: Logo?,
    tag: Tag?,
    imageHeight: Dp,
    imageBackground: Color,
    bannerText: String?,
    textAlign: TextAlign?,
    modifier: Modifier,
    title: String,
    body: List<PortableText>,
    buttonText: String?,
    onClick: () -> Unit,
    buttonType: ButtonType,
    contentSpacing: Dp? = null,
) {
    CardImage(
        image = image,
        logo = logo,
        tag = tag,
        height = imageHeight,
        background = imageBackground,
    )
    // When bannerText is null no banner is drawn, so the image sits directly above the surface
    // column.
    if (bannerText != null) {
        Text(
            text = bannerText,
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.Accent)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = ColorPalette.Surface,
            textAlign = textAlign,
            style = MaterialTheme.typography.banner,
        )
    }
    // The column fills the remaining space. Its padding is 16.dp on the top, left and right, with
    // none at the bottom. A null contentSpacing falls back to 8.dp between children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.Surface)
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(contentSpacing ?: 8.dp),
    ) {
        // The title shows at most two lines and is cut with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.cardTitle,
        )
        // The body renders full width, non-compact and non-selectable, using the title's
        // alignment.
        renderBlocks(body, Modifier.fillMaxWidth(), textAlign, isCompact = false, isSelectable = false)
        if (buttonText != null) {
            LabeledButton(text = buttonText, onClick = onClick, type = buttonType)
        } else {
            // With no button, this 16.dp spacer stands in for the bottom padding the column lacks.
            Spacer(Modifier.height(16.dp))
        }
    }
}
