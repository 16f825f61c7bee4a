/*
 * Renders a clickable, full-width themed card whose content stacks an optional image, title and
 * subtitle in that order, skipping each one whose argument is null.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme
import app.ui.theme.themedCardColors
import app.ui.theme.themedCardElevation

@Composable
fun ActionButton(
    onClick: ()  -> Unit,
    params: ImageParams?,
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    AppTheme {
        // The caller's modifier is chained after fillMaxWidth, so the card starts at full width.
        // The Int passed to RoundedCornerShape is a percent, so each corner is rounded by 32% of
        // the card's shorter side.
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().then(modifier),
            shape = RoundedCornerShape(32),
            colors = themedCardColors(colorResource(2131034950)),
            elevation = themedCardElevation(1)
        ) {
            if (params != null) {
                val painter = painterResource(params.resourceId)
                // The description reaches only the image, so it goes unused when params is null.
                Image(painter, contentDescription)
            }
            if (title != null) {
                Text(title)
            }
            if (subtitle != null) {
                Text(subtitle)
            }
        }
    }
}
