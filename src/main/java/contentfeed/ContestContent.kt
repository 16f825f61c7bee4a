/*
 * Draws a contest card as a hero image with a logo and a contest tag, and a Card laid over the
 * image that holds ContestCardContent. The contest duration sets two flags: info is hidden once
 * the end time has passed, and actions are hidden before the start time. With no duration, both
 * stay shown. statusText picks the status line from the user's participation and the duration.
 */
package contentfeed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette
import app.ui.components.CardImage
import app.ui.components.Tag
import app.ui.theme.AppTheme

import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto
import no.talvevex.obosapp.models.DurationDto
import no.talvevex.obosapp.models.UserParticipationContestDto
import no.talvevex.obosapp.models.toImage
import no.talvevex.obosapp.models.toLogo

import app.deeplink.formatDateTimeLong
import app.deeplink.parseDateTime

@Composable
fun ContestCard(
    contest: ContentFeedResponseDto.Content.Contest,
    onSubmit: () -> Unit
) {
    val hideInfo = contest.contestDuration?.isEndTimeBeforeNow() ?: false
    val hideActions = contest.contestDuration?.isStartTimeAfterNow() ?: false

    AppTheme {
        Box {
            val heroImage = contest.hero.image?.toImage()
            val logoImage = contest.company?.logo?.toLogo()

            // The image is 272dp tall and the card starts 236dp down, so the card covers the
            // image's lowest 36dp.
            CardImage(
                image = heroImage,
                logo = logoImage,
                tag = Tag(stringResource(R.string.contest_label), ColorPalette.navy),
                height = 272.dp,
                background = ColorPalette.background
            )
            // The card is placed over the lower part of the hero image
            Card(
                onClick = onSubmit,
                modifier = Modifier.padding(top = 236.dp).padding(horizontal = 16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ColorPalette.background),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // ContestCardContent returns a function, which is called here with the Card's
                // ColumnScope receiver so its content lays out in the card's column.
                ContestCardContent(
                    contest = contest,
                    onSubmit = onSubmit,
                    hideActions = hideActions,
                    hideInfo = hideInfo
                )(this)
            }
        }
    }
}

@Composable
fun statusText(contestDuration: DurationDto?, contestParticipation: UserParticipationContestDto?): String? {
    // A null duration makes both isEnded and isBeforeStart false, so only participation can then
    // produce a status.
    val isEnded = contestDuration?.isEndTimeBeforeNow() == true
    val isBeforeStart = contestDuration?.isStartTimeAfterNow() ?: false

    // Order decides the result: any participation wins over timing, and a participation whose
    // correct is false or null gives the wrong-answer text. With no participation, an ended
    // contest gives the no-participation text, and one not yet started gives its formatted start
    // time. A running contest gives null.
    return when {
        contestParticipation?.correct == true -> {
            stringResource(R.string.contest_submited_correct_answer)
        }
        contestParticipation != null -> {
            stringResource(R.string.contest_submitted_wrong_answer)
        }
        isEnded -> {
            stringResource(R.string.contest_no_participation)
        }
        isBeforeStart && contestDuration?.startTime != null -> {
            // The null check on startTime in the condition above lets it be parsed directly here.
            val startTime = contestDuration.startTime.parseDateTime()
            val readableTime = startTime.formatDateTimeLong()
            stringResource(R.string.contest_start_at_later, readableTime)
        }
        else -> null
    }
}
