package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.theme.AppTheme

/**
 * A white card with an optional image, a title, a description and a link; a tap on the card or
 * its link runs [onClick].
 */
@Composable
fun InformationCard(
    onClick: () -> Unit,
    imageParams: ImageParams?,
    name: String?,
    description: String?,
    modifier: Modifier = Modifier,
    link: String? = null,
) {
    AppTheme {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().then(modifier),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = ColorPalette.white),
        ) {
            CardContent(imageParams, name, description, link, onClick)
        }
    }
}
