/*
 * Draws a themed card with a 2 dp border in backgroundColor, an optional leading marker column,
 * and a padded row that gives its content the card text style. selected controls the marker
 * column. enabled controls whether the fill uses backgroundColor or white, so with the defaults
 * the card is white, bordered and marked.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.cardTextStyle
import app.ui.theme.AppTheme

@Composable
fun StyledCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorPalette.DefaultCardColor,
    selected: Boolean = true,
    enabled: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    AppTheme {
        // Applying IntrinsicSize.Min height before the caller's modifier sizes the card to its
        // content's height, which lets the marker column's fillMaxHeight match that height. A
        // height set in the caller's modifier cannot override it.
        Card(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .then(modifier),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (enabled) backgroundColor else ColorPalette.SurfaceWhite
            ),
            elevation = CardDefaults.cardElevation(),
            border = BorderStroke(2.dp, SolidColor(backgroundColor)),
        ) {
            Row {
                // Marker column shown at the card's leading edge while selected
                if (selected) {
                    // The 28 dp column fills the card's height and is painted in backgroundColor,
                    // centering a 24 dp image that has no content description.
                    Box(
                        modifier = Modifier
                            .width(28.dp)
                            .fillMaxHeight()
                            .background(backgroundColor),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painterResource(2131165438),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                // Content sits in its own Row with 8/6 dp padding, so the marker column stays
                // flush with the card edge.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 6.dp)
                ) {
                    // ProvideTextStyle sets the default for any Text inside content that does not
                    // pass its own style.
                    ProvideTextStyle(MaterialTheme.typography.cardTextStyle) {
                        content()
                    }
                }
            }
        }
    }
}
