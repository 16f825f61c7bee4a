/*
 * Builds the phone-number editing UI. UpdatePhoneNumber owns a validated text field state, a save
 * button and optional error and info text, and reports entered text through onSubmit.
 * UpdatePhoneNumberModal wraps it in a titled dialog, feeds it the current number and address
 * status from PersonViewModel, and sends submitted text to updatePhoneNumber. A coroutine in the
 * modal watches for a Success status, then closes the dialog and hands that status to
 * MyMembershipViewModel.
 */
package app.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.Analytics
import app.deeplink.InformationStatus
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.deeplink.failureStatusText
import app.person.PersonViewModel
import app.ui.components.ButtonAlign
import app.ui.components.InfoboxWithLink
import app.ui.components.LabeledButton
import app.ui.components.TextField
import app.ui.components.TextFieldDefaults
import app.ui.components.TitledDialog
import app.theme.TypographyStyles
import kotlinx.coroutines.flow.collectLatest
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AppCountryCode

/**
 * Digit count given to the field state, matching phonePattern: 10 for the 07-prefixed form, 8 for
 * the plain form.
 */
val phoneLength: Int = if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) 10 else 8

// Swedish mobile numbers: ten digits starting with 07; otherwise eight digits
val phonePattern: String = if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) "^07[0-9]{8}$" else "^[0-9]{8}$"

/**
 * Phone input body; isEnabled true means a save is in progress, which disables the save button and
 * shows its loading state.
 */
@Composable
fun UpdatePhoneNumber(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.phone_number),
    isEnabled: Boolean = false,
    supportingText: String? = null,
    onSubmit: (String) -> Unit,
    label: String? = null,
    errorMessage: String? = null
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on label, so a new existing number rebuilds the state and drops typed text. The
    // validator rejects the existing number and anything not matching phonePattern; with the
    // 8-digit pattern, 12345678 passes while 1234567 or 1234567a fail.
    val state = remember(label) {
        TextFieldDefaults.TextFieldState(
            coroutineScope,
            label ?: "",
            phoneLength,
            { it != label && Regex(phonePattern).matches(it) },
            { context.getString(R.string.phone_number) }
        )
    }

    // This local shadows the parameter, so the Column gets the caller's modifier plus a tap
    // detector that drops field focus on any tap in its area.
    val modifier = modifier.pointerInput(Unit) {
        detectTapGestures(onTap = { state.onFocusChanged(false) })
    }

    Column(modifier = modifier) {
        if (errorMessage != null) {
            // Shown only while the field is unfocused and blank, so focusing or typing hides the
            // error.
            val isErrorVisible = !state.isFocused && state.text.isBlank()
            AnimatedVisibility(
                visible = isErrorVisible
            ) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
                    style = TypographyStyles.smallTextStyle(MaterialTheme.typography)
                )
            }
        }

        // Every IME action is routed to the same submit, so whichever action the keyboard sends
        // saves the current text.
        val msg: KeyboardActionScope.() -> Unit = { onSubmit(state.text) }

        TextField(
            state = state,
            label = title,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = msg,
                onGo = msg,
                onNext = msg,
                onPrevious = msg,
                onSearch = msg,
                onSend = msg
            ),
            hasLeadingIcon = true,
            leadingIcon = PhoneFieldLambdas.leadingIcon,
            hasTrailingIcon = true,
            trailingIcon = {
                TextFieldDefaults.AnimatedClearButton(
                    visible = state.text.isNotBlank(),
                    onClear = { state.clear(false) }
                )
            }
        )

        // The weighted spacer takes the leftover height, pushing the infobox and save button to
        // the bottom of the Column.
        Spacer(modifier = Modifier.weight(1f))

        if (supportingText != null) {
            InfoboxWithLink(iconRes = 0, description = supportingText)
        }

        LabeledButton(
            text = stringResource(R.string.action_save),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
            onClick = { onSubmit(state.text) },
            align = ButtonAlign.FULL_WIDTH,
            enabled = !isEnabled,
            loading = isEnabled
        )
    }
}

/**
 * Dialog version of the phone editor; viewModel supplies both the current number and the save
 * status, and onClose runs on user dismissal and after a successful save.
 */
@Composable
fun UpdatePhoneNumberModal(
    visible: Boolean,
    viewModel: PersonViewModel,
    emailViewModel: MyMembershipViewModel = viewModel(),
    onClose: () -> Unit
) {
    // The effect sits inside the if, so it enters composition whenever visible turns true and logs
    // one EditPhone event per opening.
    if (visible) LaunchedEffect(Unit) {
        Analytics.logEvent(Analytics.AnalyticsEvent.EditPhone)
    }

    val personStatus = viewModel.personState
    val status = viewModel.addressState

    // Busy while the address status is Idle or the person data is still a placeholder.
    val isLoading = status is InformationStatus.Idle || personStatus is Resource.Placeholder
    // Null when person data is not loaded or any link in the chain is missing; passed as label so
    // re-entering the same number fails validation.
    val currentPhoneNumber =
        ResourceUtils.getDataOrNull(personStatus)?.privateCustomer?.telephones?.personalMobile?.phoneNumber

    // Close the modal and hand the status over once the update has succeeded
    LaunchedEffect(Unit) {
        // One collector lives as long as this composable; collectLatest drops handling of an older
        // status when a newer one arrives, and onClose runs before the status is handed on.
        snapshotFlow(PersonViewModelAction(viewModel, 0)).collectLatest { newStatus ->
            if (newStatus is InformationStatus.Success) {
                onClose()
                emailViewModel.updateInformationStatus(newStatus)
            }
        }
    }

    TitledDialog.TitledDialogContent(
        title = stringResource(R.string.action_edit_phone),
        modifier = Modifier
            .padding(top = 48.dp)
            .padding(horizontal = 16.dp),
        onInfoIconClick = if (!isLoading) onClose else null,
        onCloseClick = onClose,
        visible = visible
    ) {
        // A failure description from the address status appears in the infobox; when there is
        // none, supportingText is null and no infobox is shown.
        UpdatePhoneNumber(
            label = currentPhoneNumber,
            supportingText = status.failureStatusText()?.description,
            isEnabled = isLoading,
            onSubmit = { viewModel.updatePhoneNumber(it) }
        )
    }
}
