/*
 * Builds the email editing form, a length-limited and validated text field in a column with
 * optional supporting text, an infobox and a Done button, plus a modal that connects it to
 * PersonViewModel. The modal reads person and address state, seeds the field with the stored email
 * and hands submissions to ErrorOrLoadHandler. It watches addressState through a snapshot flow,
 * and on success it closes and forwards the status to MyMembershipViewModel. The flag named
 * isEnabled travels from the modal into the form, where true disables the button and shows its
 * loading state.
 */
package app.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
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
import app.bridedex.HousingFilterCallback
import app.housing.listeners.EmailSubmitAction
import app.person.ErrorOrLoadHandler
import app.person.PersonViewModel
import app.theme.TypographyStyles
import app.ui.components.ButtonAlign
import app.ui.components.InfoboxWithLink
import app.ui.components.LabeledButton
import app.ui.components.TextField
import app.ui.components.TextFieldDefaults
import app.ui.components.TitledDialog
import kotlinx.coroutines.flow.collect
import no.talvevex.obosapp.R

@Composable
fun UpdateEmailAddress(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.email),
    isEnabled: Boolean = false,
    infoboxText: String? = null,
    onSubmit: (String) -> Unit,
    initialText: String? = null,
    supportingText: String? = null,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on initialText, so when the stored email arrives after the first composition, the
    // state is rebuilt with it and anything typed earlier is lost. A null initialText starts the
    // field empty, and input is capped at 100 characters.
    val textFieldState = remember(initialText) {
        // The validator casts HousingFilterCallback's result with as Boolean, so a result that is
        // not a Boolean throws ClassCastException instead of failing validation.
        TextFieldDefaults.TextFieldState(
            coroutineScope = coroutineScope,
            initialText = initialText ?: "",
            maxLength = 100,
            validator = { HousingFilterCallback(3, initialText ?: "").invoke(it) as Boolean },
            errorFor = ContextAction(0, context),
        )
    }
    // A tap on the column takes focus away from the field. The Unit key keeps one gesture detector
    // across recompositions.
    val modifierWithPointerInput = modifier.pointerInput(Unit) {
        detectTapGestures(onTap = { textFieldState.onFocusChanged(false) })
    }
    // One submit handler is shared by every IME action, so Done and any other action key the
    // keyboard shows all submit in the same way.
    val defaultSubmit = DefaultTextFieldSubmit(textFieldState, onSubmit)
    Column(
        modifier = modifierWithPointerInput,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (supportingText != null) {
            // This uses the same isBlank check that the clear button negates, so the supporting
            // text and the clear button are never shown together. The supporting text also needs
            // the field to be unfocused.
            AnimatedVisibility(
                visible = !textFieldState.isFocused && textFieldState.text.isBlank(),
            ) {
                Text(
                    text = supportingText,
                    modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
                    style = TypographyStyles.smallTextStyle(MaterialTheme.typography),
                )
            }
        }
        TextField(
            state = textFieldState,
            label = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = defaultSubmit,
                onGo = defaultSubmit,
                onNext = defaultSubmit,
                onPrevious = defaultSubmit,
                onSearch = defaultSubmit,
                onSend = defaultSubmit,
            ),
            hasTrailingIcon = true,
            trailingIcon = {
                TextFieldDefaults.AnimatedClearButton(
                    visible = !textFieldState.text.isBlank(),
                    onClear = { textFieldState.clear(false) },
                )
            },
        )
        // Takes the remaining height, pushing the infobox and button below it.
        Spacer(modifier = Modifier.weight(1f, true))
        // When infoboxText is null, no infobox is drawn and the spacer above pushes only the
        // button to the bottom.
        if (infoboxText != null) {
            val infoboxSubtext = infoboxText
            InfoboxWithLink(
                description = infoboxSubtext,
            )
        }
        val buttonString = stringResource(R.string.done)
        // isEnabled works inverted here: true disables the button and shows its loading indicator,
        // and false lets it be pressed. The click handler is built from the same textFieldState
        // and onSubmit as defaultSubmit.
        LabeledButton(
            text = buttonString,
            modifier = Modifier.padding(vertical = 16.dp),
            onClick = EmailSubmitAction(textFieldState, 1, onSubmit),
            align = ButtonAlign.FULL_WIDTH,
            enabled = !isEnabled,
            loading = isEnabled,
        )
    }
}

@Composable
fun UpdateEmailAddressModal(
    visible: Boolean,
    viewModel: PersonViewModel,
    emailViewModel: MyMembershipViewModel = viewModel(),
    onClose: () -> Unit,
) {
    if (visible) {
        Analytics.TrackScreenView(Analytics.Screen.EditEmail, null, null)
    }
    val personState = viewModel.personState
    val addressState = viewModel.addressState
    // True while addressState is Idle or personState is a Placeholder. Further down, this value
    // sets the Done button's disabled and loading state and withholds the info icon callback.
    val isEnabled = addressState is InformationStatus.Idle || personState is Resource.Placeholder
    val personData = ResourceUtils.getDataOrNull(personState)
    // Null when person data is not loaded or has no email, in which case the field starts empty.
    val emailAddress = personData?.privateCustomer?.email?.emailAddress
    // Closes the sheet once the update has succeeded.
    LaunchedEffect(Unit) {
        // EmailViewModelAction with kind 0 reads viewModel.addressState, so the flow emits each
        // distinct addressState value. Because the effect is keyed on Unit, it starts once and
        // keeps observing the viewModel it first captured. onClose runs before the status is
        // handed to emailViewModel.
        snapshotFlow(EmailViewModelAction(viewModel, 0)).collect { state ->
            if (state is InformationStatus.Success) {
                onClose()
                emailViewModel.updateInformationStatus(state)
            }
        }
    }
    val title = stringResource(R.string.edit_email)
    val dialogModifier = Modifier
        .padding(top = 48.dp)
        .padding(horizontal = 16.dp)
    // onClose is passed as the info icon callback only when isEnabled is false; otherwise null is
    // passed.
    val height = if (!isEnabled) onClose else null
    // ErrorOrLoadHandler with kind 1 becomes the form's onSubmit callback and receives the entered
    // email.
    val updateEmailLambda = ErrorOrLoadHandler(viewModel, 1)
    TitledDialog.TitledDialogContent(
        title = title,
        modifier = dialogModifier,
        onInfoIconClick = height,
        onCloseClick = onClose,
        visible = visible,
        content = {
            val infoText = addressState.failureStatusText()?.description
            val emailInitialText = emailAddress
            UpdateEmailAddress(
                isEnabled = isEnabled,
                infoboxText = infoText,
                onSubmit = updateEmailLambda,
                initialText = emailInitialText,
            )
        },
    )
}
