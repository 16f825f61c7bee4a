package app.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.api.person.dto.toApiAddress
import no.talvevex.obosapp.enums.AddressType
import app.analytics.Analytics
import app.deeplink.Resource
import app.deeplink.UpdateStatus
import app.deeplink.errorMessageOf
import app.deeplink.errorOf
import app.deeplink.getDataOrNull
import app.person.PersonViewModel
import app.theme.infoText
import app.theme.listItemTitle
import app.ui.components.BottomSheet
import app.ui.components.Button
import app.ui.components.ButtonAlign
import app.deeplink.InfoboxText
import app.ui.components.Loading
import app.ui.components.Separator
import app.ui.components.TextField
import app.ui.components.TextFieldDefaults

@Composable
fun UpdateAddress(
    label: String,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    viewModel: EditAddressViewModel = viewModel<EditAddressViewModel>(),
    errorMessage: String? = null,
    onSubmit: (UpdateAddressBody) -> Unit,
    initialAddress: UpdateAddressBody? = null,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val addressState = viewModel.addressState.value
    // Keyed on initialAddress, so when it changes (for example once the person loads) the form is
    // rebuilt and any typed text or selection is dropped.
    val formState = remember(initialAddress) {
        AddressFormState(coroutineScope, initialAddress) { viewModel.showAddressNotFound(context) }
    }
    val addressErrorMessage = errorMessageOf(addressState)
    // An address lookup error takes precedence over the error passed in by the caller.
    val finalErrorMessage = addressErrorMessage ?: errorMessage
    LaunchedEffect(Unit) {
        // Clears suggestions left in the view model from an earlier use before the first search
        // runs.
        viewModel.clearInput()
        // Search for suggestions whenever the typed text differs from the selected address
        snapshotFlow { formState.text }.distinctUntilChanged().collectLatest { selectedAddressText ->
            if (selectedAddressText.isBlank()) {
                viewModel.clearInput()
            }
            else {
                val selectedAddress = formState.selectedAddressState.value
                // Text equal to the selected address's readableFullAddress starts no search, so
                // the field showing a chosen address does not search again.
                val selectedAddressChanged = selectedAddressText != selectedAddress?.readableFullAddress
                if (selectedAddressChanged) {
                    viewModel.viewModelScope.launch {
                        viewModel.startAddressFetch()
                    }
                    viewModel.runAsync(
                        block = { viewModel.fetchAddressSuggestions(selectedAddressText) },
                        onError = { viewModel.onSuggestionsError(it) },
                        onSuccess = { viewModel.onSuggestionsLoaded(it) },
                    )
                }
            }
        }
    }
    Column(modifier = modifier.pointerInput(Unit) { detectTapGestures { formState.clearFocus() } }) {
        // The hint shows only while the field is empty, unfocused and never edited.
        AnimatedVisibility(visible = !formState.isFocused && !formState.isDirty && formState.text.isBlank()) {
            AddressSearchHint()
        }
        TextField(
            state = formState,
            label = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onAny = { formState.selectedAddressState.value?.let(onSubmit) }),
            singleLine = false,
            trailingIcon = {
                TextFieldDefaults.ClearButton(
                    visible = formState.text.isNotBlank(),
                    onClick = {
                        formState.clear()
                        viewModel.clearInput()
                    },
                )
            },
        )
        // Weight lets the suggestions area take the remaining height, which keeps the button below
        // it.
        Column(modifier = Modifier.weight(1f)) {
            if (addressState is Resource.Loading) {
                Loading(stringResource(2131951842))
            } else {
                val addressSuggestions = addressState.getDataOrNull()
                // An empty list means the search found nothing, while null means there is no data
                // yet, so only the empty list shows the no-results text.
                if (addressSuggestions != null && addressSuggestions.isEmpty()) {
                    Text(
                        text = stringResource(2131951844),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.infoText,
                    )
                    Separator()
                } else if (addressState is Resource.Success && (!formState.hasSelection || formState.isFocused)) {
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        addressState.data.forEach { address ->
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { formState.selectAddress(address) }
                                        .padding(16.dp),
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                ) {
                                    Text(address.readableAddress, style = MaterialTheme.typography.listItemTitle)
                                    Text(address.postalDistrict, style = MaterialTheme.typography.bodySmall)
                                }
                                Separator()
                            }
                        }
                    }
                }
            }
        }
        if (finalErrorMessage != null) {
            InfoboxText(type = 0, text = finalErrorMessage)
        }
        // While disabled, the button also shows its loading state.
        Button(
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
    modalViewModel: AddressModalViewModel = hiltViewModel<AddressModalViewModel>(),
    isVisible: Boolean,
    viewModel: PersonViewModel,
    addressType: AddressType,
    onClose: () -> Unit,
) {
    val (screen, label) = when (addressType) {
        AddressType.Invoice -> Analytics.Screen.EditInvoiceAddress to stringResource(2131951849)
        AddressType.Delivery -> Analytics.Screen.EditDeliveryAddress to stringResource(2131951850)
        AddressType.Visiting -> Analytics.Screen.EditVisitingAddress to stringResource(2131951851)
    }
    if (isVisible) {
        Analytics.TrackScreen(screen)
    }
    val personState = viewModel.person
    val updateStatus = viewModel.updateAddressStatus
    // Loading covers both an address update in progress and the person still loading.
    val loading = updateStatus is UpdateStatus.Loading || personState is Resource.Loading
    // Despite its name, this holds the stored address for whichever type is being edited; it is
    // null until the person has loaded.
    val invoiceAddress = personState.getDataOrNull()?.privateCustomer?.mailAddresses?.let { mailAddresses ->
        when (addressType) {
            AddressType.Invoice -> mailAddresses.invoiceAddress
            AddressType.Delivery -> mailAddresses.deliveryAddress
            AddressType.Visiting -> mailAddresses.visitingAddress
        }
    }
    LaunchedEffect(Unit) {
        // On success the sheet closes first, then the modal view model is told about the update.
        snapshotFlow { viewModel.updateAddressStatus }.collectLatest { status ->
            if (status is UpdateStatus.Success) {
                onClose()
                modalViewModel.onAddressUpdated(status)
            }
        }
    }
    // The label is lowercased with the device locale to fit into the title.
    BottomSheet(
        title = stringResource(2131951872, label.lowercase(Locale.getDefault())),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        onClose = if (!loading) onClose else null,
        onDismissRequest = onClose,
        visible = isVisible,
    ) {
        // The form starts empty when there is no stored address, and is rebuilt once one arrives.
        val updateAddressBody = invoiceAddress?.toApiAddress()
        val updateAddressErrorMessage = errorOf(updateStatus)?.message
        UpdateAddress(
            label = label,
            disabled = loading,
            errorMessage = updateAddressErrorMessage,
            onSubmit = { viewModel.updateAddress(addressType, it) },
            initialAddress = updateAddressBody,
        )
    }
}
