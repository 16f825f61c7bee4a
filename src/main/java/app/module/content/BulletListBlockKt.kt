/*
 * Renders a bullet-list content block as one mint-white column with 32dp top padding. The column
 * holds a centred title, then the block's content rendered in compact mode, then either a logo
 * image or a spacer.
 */
package app.module.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.ui.components.LogoBox
import app.ui.components.renderBlocks
import no.talvevex.obosapp.models.ModuleDto.BulletListBlock
import no.talvevex.obosapp.models.toImage

/**
 * All children sit in one column with 24dp between them, so the spacer adds to that gap. Without
 * an image, the space below the body is 24 + 32 = 56dp.
 */
@Composable
fun BulletList(bulletList: BulletListBlock) {
    Column(
        modifier = Modifier
            .background(
                color = ColorPalette.mintWhite,
                shape = RectangleShape
            )
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title fills the width so its centred text works inside a start-aligned column, and
        // it keeps 16dp side insets.
        Text(
            text = bulletList.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TypographyStyles.subheadingStyle(MaterialTheme.typography)
        )
        // The body text gets the same 16dp side insets as the title, and isCompact is always
        // passed as true here.
        renderBlocks(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = bulletList.content,
            isCompact = true
        )
        // Without an image, bottom spacing replaces it.
        bulletList.image?.let { image ->
            LogoBox(images = image.toImage(), maxSize = 375f)
        } ?: Spacer(modifier = Modifier.height(32.dp))
    }
}
