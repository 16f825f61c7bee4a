/*
 * An address form in a bottom sheet. Typing in the field drives suggestion lookups through
 * SuggestionViewModel. Picking a suggestion sets the form's selected address, and the button
 * passes that selection to the caller. UpdateAddressModal chooses an analytics screen and label by
 * address type, fills the form from the person's stored address, and sends submissions to
 * PersonViewModel.updateAddress. It also watches a status snapshot, so a Success closes the sheet
 * and is passed to MyMembershipViewModel.
 */
package app.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.api.person.dto.toApiAddress
import no.talvevex.obosapp.enums.AddressType
import app.analytics.Analytics
import app.deeplink.InformationStatus
import app.deeplink.Resource
import app.deeplink.errorMessageOf
import app.deeplink.failureStatusText
import app.deeplink.getDataOrNull
import app.person.PersonViewModel
import app.theme.infoText
import app.ui.components.BottomSheet
import app.ui.components.ButtonAlign
import app.ui.components.InfoboxWithLink
import app.ui.components.LabeledButton
import app.ui.components.LabeledSection
import app.ui.components.ListDivider
import app.ui.components.TextField
import app.ui.components.TextFieldDefaults

@Composable
fun UpdateAddress(
    label: String,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    viewModel: SuggestionViewModel = viewModel<SuggestionViewModel>(),
    errorMessage: String? = null,
    onSubmit: (UpdateAddressBody) -> Unit,
    initialAddress: UpdateAddressBody? = null,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Both the loading row and the suggestion list below are derived from this one value.
    val addressState = viewModel.suggestionState.value
    // Keyed on initialAddress, so a new initial address gives a fresh form state and drops any
    // typed text. It also restarts the LaunchedEffect below, which is keyed on formState.
    val formState = remember(initialAddress) {
        AddressTextFieldState(coroutineScope, initialAddress, SuggestionPlaceholderProvider(viewModel, context))
    }
    val addressErrorMessage = addressState.errorMessageOf()
    // A suggestion lookup error takes precedence: if both errors are non-null, only the suggestion
    // error is shown.
    val finalErrorMessage = addressErrorMessage ?: errorMessage
    LaunchedEffect(formState) {
        // Clears suggestions left over from an earlier form state before collecting the new text
        // flow.
        viewModel.clearInput()
        // Search for suggestions whenever the typed text differs from the selected address
        snapshotFlow { formState.text }.distinctUntilChanged().collectLatest { selectedAddressText ->
            if (selectedAddressText.isBlank()) {
                // Blank text clears suggestions instead of searching for an empty query.
                viewModel.clearInput()
            }
            else {
                val selectedAddress = formState.selectedAddressState.value
                // Picking a suggestion puts its readableFullAddress in the field, and the text
                // then equals it, so no new search runs. Editing even one character makes them
                // differ and triggers a fetch.
                val selectedAddressChanged = selectedAddressText != selectedAddress?.readableFullAddress
                if (selectedAddressChanged) {
                    viewModel.fetchAddress(selectedAddressText)
                }
            }
        }
    }
    // A tap anywhere in the column clears focus. With an address selected, that collapses the
    // suggestion list.
    Column(modifier = modifier.pointerInput(Unit) { detectTapGestures { formState.onFocusChanged(false) } }) {
        // The hint shows only while the field is empty and unfocused.
        AnimatedVisibility(visible = !formState.isFocused && formState.text.isBlank(), content = PhoneHintLambdas.phoneHintContent)
        TextField(
            state = formState,
            label = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = TextFieldSubmitAction(formState, onSubmit)),
            singleLine = false,
            hasTrailingIcon = true,
            trailingIcon = {
                TextFieldDefaults.AnimatedClearButton(
                    visible = formState.text.isNotBlank(),
                    onClear = AddressActionHandler(formState, 0, viewModel),
                )
            },
        )
        // Takes the remaining vertical space in the parent Column, so the error box and button
        // stay below the suggestions.
        Column(modifier = Modifier.weight(1f)) {
            if (addressState is Resource.Loading) {
                LabeledSection(stringResource(2131951842))
            } else {
                // This is null for states without data, so only a successful empty result shows
                // the no-results text.
                val addressSuggestions = addressState.getDataOrNull() as List<*>?
                if (addressSuggestions != null && addressSuggestions.isEmpty()) {
                    Text(
                        text = stringResource(2131951844),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.infoText,
                    )
                    ListDivider()
                } else if (addressState is Resource.Success<*> && (formState.selectedAddressState.value == null || formState.isFocused)) {
                    // Suggestions show only while nothing is picked or the field is focused. After
                    // a pick and a tap outside, the list collapses.
                    @Suppress("UNCHECKED_CAST")
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = SuggestionListContent(addressState as Resource.Success<List<UpdateAddressBody>>, formState),
                    )
                }
            }
        }
        // Shows the suggestion error, or else the update error passed in by the modal.
        if (finalErrorMessage != null) {
            InfoboxWithLink(description = finalErrorMessage)
        }
        // While disabled, the button also shows its loading state. Only a picked suggestion is
        // submitted.
        LabeledButton(
            text = stringResource(2131951878),
            modifier = Modifier.padding(vertical = 16.dp),
            onClick = { formState.selectedAddressState.value?.let(onSubmit) },
            align = ButtonAlign.FULL_WIDTH,
            enabled = !disabled,
            loading = disabled,
        )
    }
}

@Composable
fun UpdateAddressModal(
    modalViewModel: MyMembershipViewModel = viewModel<MyMembershipViewModel>(),
    isVisible: Boolean,
    viewModel: PersonViewModel,
    addressType: AddressType,
    onClose: () -> Unit,
) {
    // The when covers Invoice, Delivery and Visiting, and each gives a matching analytics screen
    // and label.
    val (screen, label) = when (addressType) {
        AddressType.Invoice -> Analytics.Screen.EditInvoiceAddress to stringResource(2131951849)
        AddressType.Delivery -> Analytics.Screen.EditDeliveryAddress to stringResource(2131951850)
        AddressType.Visiting -> Analytics.Screen.EditVisitingAddress to stringResource(2131951851)
    }
    // The screen is tracked only while the sheet is visible.
    if (isVisible) {
        Analytics.TrackScreen(screen)
    }
    val personState = viewModel.personState
    val updateStatus = viewModel.addressState
    // Loading covers both an address update in progress (Idle until it ends) and the person
    // still loading.
    val loading = updateStatus is InformationStatus.Idle || personState is Resource.Loading
    // Holds the stored address for the requested type, not only the invoice address. It is null
    // while the person has no data or no mail addresses, and the form then starts empty.
    val invoiceAddress = personState.getDataOrNull()?.privateCustomer?.mailAddresses?.let { mailAddresses ->
        when (addressType) {
            AddressType.Invoice -> mailAddresses.invoiceAddress
            AddressType.Delivery -> mailAddresses.deliveryAddress
            AddressType.Visiting -> mailAddresses.visitingAddress
        }
    }
    // Keyed on Unit, so it runs once for as long as the modal stays composed. Only Success
    // statuses act: the sheet closes first, then the status is handed to modalViewModel.
    LaunchedEffect(Unit) {
        snapshotFlow(PersonViewModelAction(viewModel, 0)).collectLatest { status ->
            if (status is InformationStatus.Success) {
                onClose()
                modalViewModel.updateInformationStatus(status)
            }
        }
    }
    BottomSheet(
        title = stringResource(2131951872, label.lowercase(Locale.getDefault())),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        onBack = if (!loading) onClose else null,
        onClose = onClose,
        visible = isVisible,
    ) {
        // When the person loads later, this value changes from null to an address, and
        // UpdateAddress rebuilds its form state with it.
        val updateAddressBody = invoiceAddress?.toApiAddress()
        // Non-null only when the update status has failure text. It appears in the form's info box
        // unless a suggestion error is present.
        val updateAddressErrorMessage = updateStatus.failureStatusText()?.description
        UpdateAddress(
            label = label,
            disabled = loading,
            errorMessage = updateAddressErrorMessage,
            onSubmit = { viewModel.updateAddress(addressType, it) },
            initialAddress = updateAddressBody,
        )
    }
}
