/*
 * Renders the membership tab body: a status banner, the membership number and seniority when the
 * person has a membership, then the private-customer, invoice and logger sections in one scrolling
 * column. The scroll state is shared between that column and a launched effect that watches
 * MyMembershipViewModel.informationStatus. A Success value scrolls the column to the top and,
 * after the wait, resets the status to Idle through clearUpdateInformationStatus.
 */
package app.address

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import app.deeplink.InformationStatus
import app.deeplink.formatDate
import app.person.PersonViewModel
import app.theme.headlineStyle
import app.ui.components.LoggerSurface
import app.ui.components.ListDivider
import app.ui.components.buildLabelValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.Person

@Composable
fun MembershipContent(
    personViewModel: PersonViewModel,
    viewModel: MyMembershipViewModel = viewModel(),
    invoiceViewModel: InvoiceViewModel,
    person: Person,
    logger: AnalyticsLogger,
    navController: NavController
) {
    val membership = person.membership
    // Reading the state value here makes the composable recompose whenever the view model changes
    // the status, so the banner below follows each update.
    val informationStatus = viewModel.informationStatus.value
    val scrollState = rememberScrollState()

    // After a successful update, scroll to the top and clear the status after three seconds
    LaunchedEffect(Unit) {
        // collectLatest cancels a pending wait when a newer status arrives, so a status set during
        // the three seconds is not cleared by the earlier Success; the Idle written by the clear
        // is emitted too but falls through the check.
        snapshotFlow { viewModel.informationStatus.value }.collectLatest { status ->
            if (status is InformationStatus.Success) {
                scrollState.animateScrollTo(0)
                delay(3000L)
                viewModel.clearUpdateInformationStatus()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // Animates the banner between status values; the empty label only names the transition for
        // Compose tooling.
        AnimatedContent(targetState = informationStatus, label = "", content = AnimatedContentLambdas.animatedContent)
        // The whole membership block, divider included, is skipped when the person has no
        // membership, while the sections after it are always shown.
        membership?.let { membership ->
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.membership),
                        style = MaterialTheme.typography.headlineStyle()
                    )
                    Text(
                        text = buildLabelValue(
                            stringResource(R.string.membership_number),
                            membership.membershipNumber
                        )
                    )

                    // The seniority row appears only when a start date exists, and formatDate
                    // turns that date into display text.
                    membership.seniorityFrom?.let { seniority ->
                        Text(
                            text = buildLabelValue(
                                stringResource(R.string.seniority_from),
                                formatDate(seniority)
                            )
                        )
                    }
                }
                ListDivider(modifier = Modifier.padding(vertical = 16.dp))
            }
        }
        PrivateCustomerContent(viewModel = personViewModel, person = person)
        InvoicesScreenContent(invoiceViewModel = invoiceViewModel, navController = navController, logger = logger)
        LoggerSurface(
            modifier = Modifier.padding(vertical = 12.dp),
            logger = logger
        )
    }
}
