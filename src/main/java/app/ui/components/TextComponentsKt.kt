/*
 * Draws a full-width row with an icon and small body text, centered vertically and spaced 16dp
 * apart. When no icon resource is passed, the arrow-down drawable is used.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.R
import app.ui.theme.AppTheme

@Composable
fun TextWithIcon(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes:Int? = null
) {
    AppTheme {
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(iconRes ?: R.drawable.node_ic_arrow_down),
                contentDescription = null
            )
            Text(
                text = text,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
