/*
 * Draws one benefit as a full-width tappable surface inside a lazy list. It lays out, left to
 * right, the company logo, a column with title and description, and a forward arrow.
 */
package app.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.SurfaceButton
import app.ui.components.renderBlocks
import coil.compose.SubcomposeAsyncImageContent
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

/**
 * Declared on LazyItemScope because fillParentMaxWidth is only available there, so callers must
 * invoke it from inside a lazy list item.
 */
@Composable
fun LazyItemScope.renderBenefitListItem(
    item: BenefitListItemDto,
    onClick: () -> Unit
) {
    // Children are spaced 12dp apart and centred vertically. The whole surface, not just the
    // arrow, triggers onClick.
    SurfaceButton(
        onClick = onClick,
        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            coil.compose.SubcomposeAsyncImage(
                model = item.company?.logo?.url,
                contentDescription = item.company?.logo?.alt,
                modifier = androidx.compose.ui.Modifier.size(48.dp).padding(4.dp),
                content = {
                    SubcomposeAsyncImageContent()
                },
            )
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.weight(1f)
            ) {
                // The title is clipped to one line with an ellipsis. The Column's weight(1f) gives
                // it the width left after the 48dp logo and 24dp arrow, so long text never pushes
                // the arrow off screen.
                androidx.compose.material3.Text(
                    text = item.hero.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = app.theme.TypographyStyles.captionStyle(MaterialTheme.typography)
                )
                // The description goes through renderBlocks instead of a plain Text, with no line
                // limit, so the row height grows with the description.
                renderBlocks(
                    text = item.externalView.description,
                    textStyle = MaterialTheme.typography.bodySmall,
                )
            }
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(R.drawable.ic_arrow_forward_24),
                contentDescription = null as String?,
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                tint = app.theme.ColorPalette.successGreen
            )
        }
    )
}
