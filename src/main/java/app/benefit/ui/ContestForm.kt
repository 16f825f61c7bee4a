/*
 * Renders a contest screen: a hero with an optional partner logo, the question with one selectable
 * chip per answer, the terms, and a bottom card built by ContestAnswerCardContent. A single
 * remembered AnswerState ties the parts together. The chips write it, the card receives the same
 * MutableState object, and an Error status shows a critical infobox under the answers.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.benefits.BenefitsViewModel
import app.theme.ColorPalette
import app.theme.TypographyStyles
import app.ui.components.InfoboxStyle
import app.ui.components.InfoboxWithDescription
import app.ui.components.SelectableChip
import app.ui.components.toComposable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.ContestDto

@Composable
fun ContestForm(
    navController: NavController,
    viewModel: BenefitsViewModel,
    contest: ContestDto,
    onLogContest: (AnalyticsEvent, Array<Pair<String, String>>) -> Unit
) {
    // One holder drives both the chip highlight, by comparing answers, and the error box, by
    // status. Passing the MutableState itself rather than its value lets the card content replace
    // it.
    val selectedAnswer = remember { mutableStateOf(AnswerState<ContestDto.AnswerDto>()) }

    // The effect is keyed on Unit, so passing a different contest to the same form instance does
    // not clear the selection.
    LaunchedEffect(Unit) {
        // Start with an empty selection each time the form enters composition
        selectedAnswer.value = AnswerState()
    }
    // The logo is optional: if partnerDetails or company is null, null is passed as the logo.
    BaseFragment(
        navController = navController,
        title = contest.hero.title,
        image = contest.hero.image,
        logo = contest.partnerDetails?.company?.logo,
        ctaContent = {
            Card(
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                colors = CardDefaults.cardColors(containerColor = ColorPalette.tealDark),
            ) {
                // The card gets the view model, the shared selection and the logging callback, so
                // it works on the same answer the chips edit.
                ContestAnswerCardContent(viewModel, selectedAnswer, contest, onLogContest)
            }
        },
        content = {
            Text(
                style = TypographyStyles.headlineStyle(MaterialTheme.typography),
                text = contest.question,
            )
            Column(
                modifier = Modifier.padding(top = 8.dp, bottom = 200.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp)
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each chip equal to the stored answer is highlighted. Tapping any chip,
                    // including the already selected one, replaces the state with that answer and
                    // Valid status, which also clears an earlier Error.
                    contest.answers.forEach { answer ->
                        SelectableChip(
                            modifier = Modifier.align(Alignment.Start),
                            selected = answer == selectedAnswer.value.answer,
                            onSelected = { selectedAnswer.value = AnswerState(answer, AnswerState.Status.Valid) },
                        ) {
                            Text(
                                modifier = Modifier.padding(vertical = 6.dp),
                                style = TypographyStyles.bodyEmphasisMedium,
                                text = answer.key
                            )
                        }

                    }
                    // Shown only while the status is Error. Selecting any chip sets it to Valid
                    // and hides the box.
                    if (selectedAnswer.value.status == AnswerState.Status.Error)
                        InfoboxWithDescription(
                            style = InfoboxStyle.Critical,
                            description = stringResource(R.string.contest_no_selection_error)
                        )
                }
                // The terms sit below the answers inside the same column, so they share its 8dp
                // top and 200dp bottom padding.
                contest.descriptionTerms.toComposable()
            }
        },
    )
}
