/*
 * Shows the member service contact form in a bottom sheet and links the message field, the topic
 * dropdown and the contact view model. The topic state checks the shared selectedTopic, which the
 * selection handler updates. One effect fetches the inquiry information on first composition.
 * Another effect watches sendState, and on success it closes the sheet, reports success to the
 * membership view model and resets every form state. The sheet body animates as inquiryState
 * changes.
 */
package app.address

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContent
import androidx.lifecycle.viewmodel.compose.viewModel
import app.person.TopicSelectionHandler
import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.deeplink.InformationSource
import app.deeplink.InformationStatus
import app.deeplink.Resource
import app.ui.components.BottomSheet
import app.ui.components.DropdownDefaults.ValidatedFieldState
import app.ui.components.TextFieldDefaults.TextFieldState
import kotlinx.coroutines.flow.collectLatest
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.memberService.dto.Topic

@Composable
fun ContactMemberServiceFormModal(
    showContactUs: Boolean,
    formViewModel: MyMembershipViewModel = viewModel(),
    contactViewModel: ContactMemberServiceViewModel = viewModel(),
    onClose: () -> Unit,
    logger: AnalyticsLogger,
) {
    // Screen tracking is only composed while the sheet is visible.
    if (showContactUs) {
        Analytics.TrackScreen(Analytics.Screen.ContactUs)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val inquiryState = contactViewModel.inquiryState.value
    val sendState = contactViewModel.sendState.value
    // This is remembered without keys, so the scope, the context, the 2000 limit and the validator
    // are captured once and kept for the life of this composition.
    val textFieldState = remember {
        TextFieldState(
            scope,
            maxLength = 2000,
            validator = ::isValidContactInquiryMessage,
            errorFor = context::stringForResource,
        )
    }
    val selectedTopic = remember { mutableStateOf<Topic?>(null) }
    val topicState = remember {
        ValidatedFieldState(
            scope,
            validator = { selectedTopic.value != null },
            errorFor = context::stringForResource,
            onValueChange = TopicSelectionHandler(contactViewModel, selectedTopic, 1),
        )
    }
    LaunchedEffect(Unit) {
        // snapshotFlow turns the Compose state read into a flow that emits each time sendState
        // changes, and collectLatest drops handling of a superseded value.
        snapshotFlow { contactViewModel.sendState.value }.collectLatest {
            if (it is Resource.Success) {
                onClose()
                formViewModel.updateInformationStatus(InformationStatus.Success(InformationSource.ContactMemberServiceForm))
                // Clearing all three states leaves the form empty for the next time it opens.
                topicState.clear(true)
                textFieldState.clear(true)
                selectedTopic.value = null
            }
        }
    }
    LaunchedEffect(Unit) {
        contactViewModel.fetchMemberServiceInquiry(false)
    }
    // takeIf yields null while sendState is Placeholder, so back navigation is off during that
    // state, but the close action stays available.
    BottomSheet(
        title = stringResource(id = R.string.contact),
        modifier = Modifier.padding(16.dp),
        onBack = onClose.takeIf { sendState !is Resource.Placeholder },
        onClose = onClose,
        visible = showContactUs,
    ) {
        // The form content follows inquiryState, animating between its loading, error and loaded
        // forms.
        AnimatedContent(targetState = inquiryState, label = "") { state ->
            with(
            ContactMemberServiceContent(
                    inquiryState = inquiryState,
                viewModel = contactViewModel,
                    formState = textFieldState,
                    topicState = topicState,
                    memberServiceState = sendState,
                selectedTopic = selectedTopic,
                    sendCallback = logger,
            )
            ) { invoke(state) }
        }
    }
}
