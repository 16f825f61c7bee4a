/*
 * Lays out a contest card's body as a padded column: a centred title, an optional status tag, the
 * description blocks and a submit button. Whether the user has already taken part decides both the
 * tag colour and whether the button appears. The flags and submit callback are fixed at
 * construction and the instance is invoked inside a column scope.
 */
package contentfeed

import app.theme.ColorPalette
import app.theme.cardTitle
import app.ui.components.ButtonType
import app.ui.components.LabeledButton
import app.ui.components.TagSurface
import app.ui.components.renderBlocks
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto

class ContestCardContent(
    private val contest: ContentFeedResponseDto.Content.Contest,
    private val hideActions: Boolean,
    private val hideInfo: Boolean,
    private val onSubmit: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Titles longer than two lines are cut with an ellipsis instead of growing the card.
            Text(
                text = contest.hero.title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.cardTitle,
            )

            // When statusText returns null no tag is drawn; otherwise navy marks an existing
            // participation and primary blue means the user has not entered yet.
            statusText(contest.contestDuration, contest.userParticipation)?.let { text ->
                TagSurface(
                    color = if (contest.userParticipation != null) ColorPalette.navy else ColorPalette.primaryBlue,
                ) {
                    ContentFeedTitle(text)
                }
            }

            renderBlocks(text = contest.externalView.description, decoration = TextAlign.Center)

            // The button shows only when the user has not participated and neither flag is set;
            // for example hideInfo true with hideActions false still hides it.
            if (contest.userParticipation == null && !(hideActions || hideInfo)) {
                LabeledButton(
                    stringResource(R.string.common_submit), onClick = onSubmit, type = ButtonType.TEXT
                )
            }
        }
    }
}
