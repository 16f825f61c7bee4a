/*
 * Draws a themed card with an illustration, a title, body text and a secondary full-width button
 * that leads to a contact form shown as a modal. The button and the modal share one remembered
 * boolean. ServiceListener is handed the logger and the state holder itself, not its current
 * value. The modal reads the flag for visibility, and its onClose sets it back to false.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.ContactMemberServiceFormModal
import app.analytics.AnalyticsLogger
import app.ui.theme.AppTheme
import app.housing.listeners.ServiceListener
import app.theme.TypographyStyles

@Composable
fun LoggerSurface(
    modifier: Modifier = Modifier,
    logger: AnalyticsLogger,
) {
    // Wrapping in AppTheme makes the MaterialTheme.typography read below come from this theme.
    AppTheme {
        Surface(
            modifier = modifier,
            color = colorResource(id = R.color.background_primary_color),
        ) {
            Column(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
                    16.dp,
                ),
            ) {
                // A null contentDescription marks the illustration as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.ill_no_message),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.padding(top = 16.dp),
                )
                Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = stringResource(id = R.string.svc_title),
                        style = TypographyStyles.headlineStyle(MaterialTheme.typography),
                    )
                    Text(
                        text = stringResource(id = R.string.svc_body),
                        style = TypographyStyles.smallTextStyle(MaterialTheme.typography),
                    )
                }
                // remember keeps the flag across recompositions, so an open sheet is not reset to
                // false when the composable redraws.
                val showContactMemberServiceFormBottomSheet = remember { mutableStateOf(false) }
                LabeledButton(
                    text = stringResource(id = R.string.member_form_title),
                    onClick = ServiceListener(logger, showContactMemberServiceFormBottomSheet),
                    type = ButtonType.SECONDARY,
                    align = ButtonAlign.FULL_WIDTH,
                )
                // The modal is composed on every pass, and only showContactUs controls whether it
                // shows. Resetting the flag in onClose lets a later button press raise it again.
                ContactMemberServiceFormModal(
                    showContactUs = showContactMemberServiceFormBottomSheet.value,
                    onClose = { showContactMemberServiceFormBottomSheet.value = false },
                    logger = logger,
                )
            }
        }
    }
}
