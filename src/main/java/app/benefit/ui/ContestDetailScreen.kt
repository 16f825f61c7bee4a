/*
 * Builds the contest detail screen inside BaseFragment, which is framed by the contest hero title
 * and image and the partner company logo. The body stacks up to three sections 32dp apart. First
 * comes the user's answer result when a participation is given, then a status tag when statusText
 * yields text, then a centred column with partner content and terms. The composable holds no
 * state: data comes only from its arguments, and user actions leave only through the two
 * callbacks.
 */
package app.benefit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.ui.components.renderBlocks
import app.ui.components.ButtonType
import app.ui.components.LabeledButton
import app.ui.components.TagSurface
import contentfeed.statusText
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.ContestDto
import no.talvevex.obosapp.models.UserParticipationContestDto

/**
 * Takes data that is already loaded; a null userParticipation leaves out the result section and
 * nothing else.
 */
@Suppress("NAME_SHADOWING")
@Composable
fun showContest(
    navController: NavController,
    contest: ContestDto,
    userParticipation: UserParticipationContestDto?,
    onNavigateToBenefit: (String) -> Unit,
    onLogContest: (AnalyticsEvent, Array<Pair<String, String>>) -> Unit
) {

    BaseFragment(
        navController = navController,
        title = contest.hero.title,
        image = contest.hero.image,
        logo = contest.partnerDetails?.company?.logo
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(32.dp)) {
            // Shown only when a participation record exists; its correct flag sets both the panel
            // colour and the icon.
            userParticipation?.let {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Full-width panel with mintWhite behind a correct answer and mintLight behind
                    // a wrong one, with the icon centred.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(if (it.correct) ColorPalette.mintWhite else ColorPalette.mintLight, RectangleShape)
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // contentDescription is null, so accessibility services give this icon no
                        // label.
                        Image(
                            painter = painterResource(if (it.correct) R.drawable.ic_contest_correct else R.drawable.ic_contest_incorrect),
                            contentDescription = null
                        )
                    }

                    Text(
                        text = it.answerTitle,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TypographyStyles.titleStyle(MaterialTheme.typography)
                    )

                    // The answer description is rendered as blocks, centred to match the title
                    // above it.
                    renderBlocks(it.answerDescription, modifier = Modifier.fillMaxWidth(), decoration = TextAlign.Center)
                }
            }

            // statusText derives a label from the contest duration and the user's answer, and a
            // null result hides the tag entirely. The tag is tealDark while userAnswer is null and
            // answeredStatus once an answer exists.
            statusText(contest.contestDuration, contest.userAnswer)?.let { text ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TagSurface(
                        color = if (contest.userAnswer == null) ColorPalette.tealDark else ColorPalette.answeredStatus,
                    ) {
                        Text(text = text)
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Partner text and the benefits button appear only when partnerDetails is present,
                // and partnerText is optional within it.
                contest.partnerDetails?.let {
                    it.partnerText?.let { text ->
                        Text(
                            text = text,
                            textAlign = TextAlign.Center,
                            style = TypographyStyles.bodyLargeStyle(MaterialTheme.typography)
                        )
                    }

                    // On click the Link analytics event is logged first and navigation runs
                    // second; both get the same string made from the partner details object.
                    LabeledButton(
                        text = stringResource(R.string.see_more_benefits),
                        color = ColorPalette.successGreen,
                        onClick = {
                            onLogContest(AnalyticsEvent.Link, arrayOf("partner" to it.toString()))
                            onNavigateToBenefit(it.toString())
                        },
                        type = ButtonType.LINK
                    )
                }

                // Terms are always rendered and centred, whether or not partner details exist.
                renderBlocks(contest.descriptionTerms, decoration = TextAlign.Center)
            }
        }
    }
}
