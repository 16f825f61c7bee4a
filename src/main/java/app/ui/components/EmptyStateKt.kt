/*
 * Builds an empty-state screen in Compose. EmptyState draws a full-size column on the background
 * color. At the top it shows either the given service message or, when there is none, a fixed
 * illustration. Below that, EmptyStateContent fills the remaining height in a white panel with
 * rounded top corners. That panel shows a centered title and message and, only when onAction is
 * given, a full-width button.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.R
import app.base.ServiceMessage
import app.theme.ColorPalette
import app.theme.smallTextStyle
import app.theme.stateTextStyle
import app.ui.theme.AppTheme
import app.ui.components.SelectionItem.ItemText

/**
 * The modifier goes to the outer column and contentModifier to the inner text column. By default
 * the outer column fills the whole size, while EmptyState passes a weight so it fills only the
 * space left under its header.
 */
@Composable
fun EmptyStateContent(
    modifier: Modifier = Modifier.fillMaxSize(),
    contentModifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    onAction: (()-> Unit)? = null
){
    AppTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {

            // When contentModifier carries a weight, as EmptyState passes, this text block takes
            // the leftover height and pushes any button to the bottom. With the default modifier
            // it only wraps its text.
            Column(
                modifier = contentModifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null title falls back to the shared empty-title string. Only null triggers the
                // fallback, so an empty string is shown as given.
                Text(
                    text = title ?: stringResource(R.string.common__empty_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.stateTextStyle()
                )
                // A null message falls back to the shared empty-description string in the same
                // way.
                Text(
                    text = message ?: stringResource(R.string.common__empty_description),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.smallTextStyle()
                )
            }
            // The button appears only for a non-null onAction, and its label is always the same
            // fixed string whatever the action does.
            onAction?.let{
                LabeledButton(
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 40.dp),
                    text = stringResource(R.string.common__take_me_home),
                    onClick = it,
                    align = ButtonAlign.FULL_WIDTH
                )
            }
        }
    }

}


@Composable
fun EmptyState(
    title: String? = null,
    message: String? = null,
    serviceMessage: ServiceMessage? = null,
    onAction: (()-> Unit)? = null
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ColorPalette.background,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // ItemText returns Unit, so the let block is never null, and the elvis branch draws
            // the image only when serviceMessage itself is null.
            serviceMessage?.let{
                ItemText(
                    modifier = Modifier.padding(16.dp),
                    serviceMessage = it
                )
            }?: Image(
                modifier = Modifier
                    .padding(28.dp)
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally)
                ,
                painter = painterResource(R.drawable.ic_img_empty_state),
                contentDescription = null,
            )

            // The clip comes before the background so the white fill follows the rounded top
            // corners.
            EmptyStateContent(
                modifier = Modifier
                    .weight(1f, true)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(
                        color = ColorPalette.white,
                        shape = RectangleShape
                    ),
                contentModifier = Modifier.weight(1f, true),
                title = title,
                message = message,
                onAction = onAction
            )
        }
    }
}
