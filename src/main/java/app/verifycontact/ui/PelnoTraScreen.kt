/*
 * Renders the contact-verification screen: it logs a screen view, reads the person resource from
 * PersonViewModel, and shows a loading, error or loaded state through ScreenViewWithRefresh. Once
 * a person is loaded it greets them by first name and shows their email in an editable row that
 * opens UpdateEmailAddressModal. It also offers a verify button that navigates to the
 * RegisterVipps destination with pelnoTraViewModel's confirm as its callback. Back navigation and
 * the back arrow are available only in the error state, so a loaded user leaves through the verify
 * flow.
 */
package app.verifycontact.ui

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.address.PersonViewModelAction
import app.address.UpdateEmailAddressModal
import app.ui.components.ActionRow
import app.ui.components.ActionType
import app.ui.components.ButtonAlign
import app.ui.components.LabeledButton
import app.ui.components.ListDivider
import app.ui.components.ScreenViewWithRefresh
import no.talvevex.obosapp.R
import app.person.PersonViewModel
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.deeplink.getDataOrNull
import app.deeplink.hasData
import app.theme.headerTextStyle
import app.theme.smallTextStyle
import app.pelnotra.PelnoTraViewModel

@Composable
fun PelnoTraScreen(
    navController: NavController,
    personViewModel: PersonViewModel,
    pelnoTraViewModel: PelnoTraViewModel,
    logger: AnalyticsLogger
) {
    Analytics.ScreenView(Analytics.Screen.PelnoTra)
    val personState = personViewModel.personState
    // Null when the person is not loaded or has no private customer or email; the email row then
    // shows the not-set text instead.
    val emailAddress = personState.getDataOrNull()?.privateCustomer?.email?.emailAddress
    // Only the Error variant counts here; a resource that is still loading is neither an error nor
    // data.
    val isError = personState is Resource.Error
    // Back navigation is swallowed unless loading the person failed
    BackHandler(enabled = !isError) {}
    // Loading shows only while there is neither data nor an error. Refresh and retry both build a
    // new PersonViewModelAction and invoke it at once, so both trigger the same reload.
    ScreenViewWithRefresh(
        navController = navController,
        title = stringResource(R.string.verifyKontaktinfo_tittel),
        showBack = isError,
        onRefresh = { PersonViewModelAction(personViewModel, 1)() },
        onRetry = { PersonViewModelAction(personViewModel, 1)() },
        isLoading = !personState.hasData() && !isError,
        isError = isError,
        errorMessage = personState.errorMessageOf(),
        content = {
            AnimatedContent(targetState = personState.getDataOrNull() != null, label = "") { isLoaded ->
                if (isLoaded) {
                    // The person is read again and null-checked because AnimatedContent keeps
                    // composing the outgoing content with its old isLoaded value while it animates
                    // out, and by then the data may already be gone.
                    val person = personState.getDataOrNull()
                    if (person != null) {
                        // Padding is 16dp horizontally and 48dp vertically; this column holds the
                        // scrolling body and, below it, the verify button.
                        Column(modifier = Modifier.padding(16.dp, 48.dp)) {
                            // weight(1f) gives this scrolling body all the height the button
                            // leaves, which keeps the button pinned at the bottom however long the
                            // text is.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .verticalScroll(rememberScrollState())
                                    .weight(1f),
                                verticalArrangement = Arrangement.spacedBy(48.dp)
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    // If firstName is null, the greeting is the title text
                                    // followed by a trailing space.
                                    Text(
                                        text = "${stringResource(R.string.verifyKontaktinfo_titteloms)} " +
                                                "${person.firstName.orEmpty()}",
                                        style = MaterialTheme.typography.headerTextStyle
                                    )
                                    Text(
                                        text = stringResource(R.string.verifyKontaktinfo_infotekst),
                                        style = MaterialTheme.typography.smallTextStyle
                                    )
                                }
                                Column {
                                    // Visibility is remembered inside the loaded content, so it
                                    // resets to hidden whenever that content leaves composition,
                                    // for example if the person data becomes unavailable.
                                    val isEmailModalVisible = remember { mutableStateOf(false) }
                                    ActionRow(
                                        onClick = {
                                            Analytics.logEvent(Analytics.Event.PelnoTraUpdateEmailOpenDialog)
                                            isEmailModalVisible.value = true
                                        },
                                        type = ActionType.EDIT,
                                        title = stringResource(R.string.kontaktinfo_epost),
                                        subHeader = emailAddress ?: stringResource(R.string.verification_epost_not_set)
                                    )
                                    ListDivider()
                                    // The modal edits through the same PersonViewModel, and its
                                    // dismiss callback is the only place that hides it again.
                                    UpdateEmailAddressModal(
                                        visible = isEmailModalVisible.value,
                                        viewModel = personViewModel
                                    ) { isEmailModalVisible.value = false }
                                }
                            }
                            // The confirm reference is bound to this pelnoTraViewModel instance,
                            // so whatever the RegisterVipps destination invokes it with reaches
                            // this view model.
                            LabeledButton(
                                text = stringResource(R.string.verifyKontaktinfo_button_verify),
                                onClick = {
                                    // NavController's own navigate(route) would take the destination
                                    // object as a serializable route.
                                    navController.navigateTo(
                                        RootNavGraphDestinations.RegisterVipps(pelnoTraViewModel::confirm)
                                    )
                                },
                                modifier = Modifier.padding(top = 16.dp),
                                align = ButtonAlign.FULL_WIDTH
                            )
                        }
                    }
                }
            }
        }
    )
}
