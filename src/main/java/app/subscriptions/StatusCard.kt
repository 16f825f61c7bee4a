/*
 * Lays out one subscription card: a full-width coloured band with a centred icon, then a padded
 * column of texts, an optional link, an error line and a full-width button. The caller owns all
 * state; the card only reads status and busy, and reports taps through onAction and uriHandler.
 */
package app.subscriptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.person.SubscriptionItem
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.ui.components.ButtonAlign
import app.ui.components.LabeledButton
import no.talvevex.obosapp.R

/**
 * The body of a subscription card: the icon on its colour, the texts, the optional action link,
 * the error of a failed change and the button that changes the subscription.
 */
@Composable
fun StatusCard(
    icon: Int,
    containerColor: Color,
    busy: Boolean,
    headline: String?,
    status: SubscriptionItem.Status,
    title: String,
    description: String,
    action: String?,
    uriHandler: UriHandler,
    actionText: String,
    onAction: () -> Unit,
) {
    Column {
        // Modifier order matters: background comes before padding, so the colour also fills the
        // 24dp around the icon.
        Box(
            modifier = Modifier.fillMaxWidth().background(containerColor).padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, marking the icon as decorative for accessibility
            // services.
            Image(painter = painterResource(id = icon), contentDescription = null)
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only null hides the headline; an empty string still adds a Text and its 8dp spacing.
            headline?.let { Text(text = it, style = TypographyStyles.captionStyle(MaterialTheme.typography)) }
            Text(text = title, style = TypographyStyles.titleStyle(MaterialTheme.typography))
            Text(text = description, style = MaterialTheme.typography.bodyLarge)
            // The link opens in whatever handles it; a failure to open is ignored.
            action?.takeIf { it.isNotEmpty() }?.let { url ->
                Text(
                    text = url,
                    modifier = Modifier.clickable { runCatching { uriHandler.openUri(url) } },
                    color = ColorPalette.primaryBlue,
                    textDecoration = TextDecoration.Underline,
                )
            }
            // Only Error shows the retry message; HasValue and Loading show nothing here, and
            // loading is shown through busy on the button instead.
            if (status == SubscriptionItem.Status.Error) {
                Text(text = stringResource(R.string.error_try_again_later), color = ColorPalette.Error)
            }
            // busy drives both flags, so while it is true the button gets enabled = false together
            // with loading = true; status plays no part, so an Error card keeps its button
            // enabled.
            LabeledButton(
                text = actionText,
                onClick = onAction,
                align = ButtonAlign.FULL_WIDTH,
                enabled = !busy,
                loading = busy,
            )
        }
    }
}
