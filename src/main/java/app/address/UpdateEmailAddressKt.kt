package app.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.Analytics
import app.benefits.ClearSearchCallback
import app.benefits.KeyboardActionsCallback
import app.deeplink.InformationStatus
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.deeplink.failureStatusText
import app.housing.listeners.EmailSubmitAction
import app.bridedex.HousingFilterCallback
import app.person.ErrorOrLoadHandler
import app.person.PersonViewModel
import app.status.StatusExceptionMapper
import app.theme.TypographyStyles
import app.ui.components.ButtonAlign
import app.ui.components.InfoboxWithLink
import app.ui.components.LabeledButton
import app.ui.components.TextField
import app.ui.components.TextFieldDefaults
import app.ui.components.TitledDialog
import D9.B_2
import D9.l_2
import b0.Y_2
import b5.a_2
import e0.s_2
import l0.V_2
import l0.W_2
import no.talvevex.obosapp.R
import q0.O2_2
import w9.p_2

@Composable
fun UpdateEmailAddress(
    modifier: Modifier = Modifier,
    label: String = B_2.k(R.string.email),
    isEnabled: Boolean = false,
    infoboxText: String? = null,
    onSubmit: (String) -> Unit,
    initialText: String? = null,
    supportingText: String? = null,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The state is keyed on initialText, so a newly loaded address rebuilds the field and replaces
    // any typed text. A null initialText starts the field empty, and input is capped at 100
    // characters.
    val textFieldState = remember(initialText) {
        TextFieldDefaults.TextFieldState(
            coroutineScope = coroutineScope,
            text = initialText ?: "",
            characterLimit = 100,
            textFilter = HousingFilterCallback(3, initialText),
            clearButtonListener = ContextAction(0, context),
        )
    }
    val modifierWithPointerInput = modifier.pointerInput(Unit) {
        Y_2.d(this, KeyboardActionsCallback(textFieldState, 1))
    }
    // One handler fills all six keyboard action slots, so every IME action submits the same way.
    val defaultSubmit = DefaultTextFieldSubmit(textFieldState, onSubmit)
    Column(
        modifier = modifierWithPointerInput,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (supportingText != null) {
            // This uses the same p_2.c0 check that the clear button negates, so the supporting
            // text and the clear button are never shown together. The supporting text also needs
            // the field to be unfocused.
            AnimatedVisibility(
                visible = !textFieldState.isFocused && p_2.c0(textFieldState.text),
            ) {
                Text(
                    text = supportingText,
                    modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
                    style = TypographyStyles.smallTextStyle(O2_2.a_5.current),
                )
            }
        }
        TextField(
            textFieldState = textFieldState,
            label = label,
            inputStyle = W_2(6, 7, 19),
            keyboardActions = V_2(
                defaultSubmit,
                defaultSubmit,
                defaultSubmit,
                defaultSubmit,
                defaultSubmit,
                defaultSubmit,
            ),
            trailingContent = {
                TextFieldDefaults.AnimatedClearButton(
                    isVisible = !p_2.c0(textFieldState.text),
                    onClearButtonClicked = ClearSearchCallback(textFieldState, 1),
                )
            },
        )
        StatusExceptionMapper.b(
            s_2.a.a(Modifier, true),
        )
        // The infobox appears only when a failure description exists.
        if (infoboxText != null) {
            val infoboxSubtext = infoboxText
            InfoboxWithLink(
                subtext = infoboxSubtext,
            )
        }
        val buttonString = B_2.k(R.string.done)
        // isEnabled drives both flags in opposite ways, so the button is never enabled and loading
        // at the same time.
        LabeledButton(
            trailingText = buttonString,
            modifier = Modifier.padding(vertical = 16.dp),
            onClick = EmailSubmitAction(textFieldState, 1, onSubmit),
            buttonAlign = ButtonAlign.FULL_WIDTH,
            enabled = !isEnabled,
            loading = isEnabled,
        )
    }
}

@Composable
fun UpdateEmailAddressModal(
    visible: Boolean,
    viewModel: PersonViewModel,
    emailViewModel: AddressModalViewModel = viewModel(),
    onClose: () -> Unit,
) {
    // Screen tracking runs only while the sheet is visible.
    if (visible) {
        Analytics.TrackScreenView(Analytics.Screen.EditEmail, null, null)
    }
    val personState = viewModel.personState
    val addressState = viewModel.addressState
    // This is true while the address update is Idle or the person is still a Placeholder. In that
    // state the button is disabled and shows loading.
    val isEnabled = addressState is InformationStatus.Idle || personState is Resource.Placeholder
    val personData = ResourceUtils.getDataOrNull(personState)
    // This is null if any level of the person data is missing, and then the field starts empty.
    val emailAddress = personData?.privateCustomer?.email?.emailAddress
    // Closes the sheet once the update has succeeded.
    LaunchedEffect(Unit) {
        // The LaunchedEffect is keyed on Unit, so collection starts once and is not restarted by
        // recomposition. On Success, the sheet closes before the state is handed to
        // emailViewModel.
        a_2.l(l_2.q(EmailViewModelAction(viewModel, 0))) { state ->
            if (state is InformationStatus.Success) {
                onClose()
                emailViewModel.updateInformationStatus(state)
            }
        }
    }
    val title = B_2.k(R.string.edit_email)
    val dialogModifier = Modifier
        .padding(top = 48.dp)
        .padding(horizontal = 16.dp)
    // The info icon closes the sheet only when isEnabled is false. Otherwise no handler is passed.
    val height = if (!isEnabled) onClose else null
    val updateEmailLambda = ErrorOrLoadHandler(viewModel, 1)
    TitledDialog.TitledDialogContent(
        title = title,
        modifier = dialogModifier,
        onInfoIconClick = height,
        onCloseClick = onClose,
        visible = visible,
        content = {
            val infoText = failureStatusText(addressState)?.description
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
