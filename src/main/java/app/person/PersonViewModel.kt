package app.person

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.PersonApiHolder
import app.data.PersonRepository
import app.deeplink.AddressChange
import app.deeplink.FailureReason
import app.deeplink.InformationStatus
import app.deeplink.Resource
import app.deeplink.failureFrom
import app.deeplink.getDataOrNull
import app.deeplink.hasDataOrSuccess
import app.deeplink.toHttpError
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.AddressesBody
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.api.person.dto.toApiAddress
import no.talvevex.obosapp.api.person.dto.toInternalAddresses
import no.talvevex.obosapp.enums.AddressType
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.SubscriptionDto

/**
 * Holds the person, the address-update status and the subscription list as Compose state. Every
 * state write in this class is launched on viewModelScope.
 */
class PersonViewModel(
    private val personService: PersonRepository,
    private val privateCustomerService: PersonApiHolder,
    private val logger: AnalyticsLogger
) : BaseViewModel() {

    private val personState = mutableStateOf<Resource<Person>>(Resource.Loading)
    private val addressState = mutableStateOf<InformationStatus>(InformationStatus.Dismissed)
    private val subscriptionsState = mutableStateOf<Resource<List<SubscriptionItem>>>(Resource.Loading)

    private fun setPersonState(value: Resource<Person>) { personState.value = value }
    private fun setSubscriptionsState(value: Resource<List<SubscriptionItem>>) { subscriptionsState.value = value }
    private fun setAddressState(value: InformationStatus) { addressState.value = value }


    fun fetchPerson(force: Boolean) {
        // Without force, a load is skipped once the state already has data or a success.
        if (!force && hasDataOrSuccess(getPersonState())) return
        viewModelScope.launch {
            // Keep the current data visible while reloading
            setPersonState(Resource.Placeholder(getDataOrNull(getPersonState())))
        }
        runAsync(
            { userId ->
                personService.fetchPerson(userId)
            },
            onSuccess = { person ->
                viewModelScope.launch {
                    setPersonState(Resource.Success(person))
                }
            },
            onError = { error ->
                viewModelScope.launch {
                    setPersonState(Resource.Error(error.toHttpError()))
                }
            }
        )
    }

    fun fetchSubscriptions(force: Boolean) {
        if (!force && hasDataOrSuccess(getSubscriptionsState())) return
        viewModelScope.launch {
            setSubscriptionsState(Resource.Placeholder(getDataOrNull(getSubscriptionsState())))
        }
        runAsync(
            { userId ->
                personService.fetchSubscriptions(userId)

            },
            onSuccess = { dtoSubscriptions ->
                viewModelScope.launch {
                    // Each fetched subscription starts with status HasValue, so no row shows as
                    // loading or failed.
                    val subscriptions = dtoSubscriptions.map { SubscriptionItem(it.subscriptionType,it.subscribed,SubscriptionItem.Status.HasValue) }
                    setSubscriptionsState(Resource.Success(subscriptions))
                }
            },
            onError = { error ->
                viewModelScope.launch {
                    setSubscriptionsState(Resource.Error(error.toHttpError()))
                }
            }
        )
    }

    fun getPersonState() = personState.value
    fun getSubscriptionsState() = subscriptionsState.value
    fun getAddressState() = addressState.value

    /**
     * A null address removes that type. The request always carries all three addresses: the one
     * for the given type is replaced, and the other two are sent back as held in the current
     * person data.
     */
    fun updateAddress(type: AddressType, address: UpdateAddressBody?) {
        val mailAddresses = getDataOrNull(getPersonState())?.privateCustomer?.mailAddresses
        // This runs only when person data with mail addresses is loaded. Otherwise no request is
        // sent and a generic failure status is set.
        mailAddresses?.also { internalAddresses ->
            val invoiceAddress =
                if (type == AddressType.Invoice) address else internalAddresses.invoiceAddress?.toApiAddress()
            val deliveryAddress =
                if (type == AddressType.Delivery) address else internalAddresses.deliveryAddress?.toApiAddress()
            val visitingAddress =
                if (type == AddressType.Visiting) address else internalAddresses.visitingAddress?.toApiAddress()
            val addresses =
                AddressesBody.Addresses(
                    invoiceAddress = invoiceAddress,
                    deliveryAddress = deliveryAddress,
                    visitingAddress = visitingAddress
                )
            viewModelScope.launch {
                // Clears any earlier Success or Failure status before the new request.
                setAddressState(InformationStatus.Idle)
            }
            runAsync(
                { userId ->
                    privateCustomerService.api.updateAddresses(
                        userId,
                        AddressesBody(
                            addresses
                        )
                    )
                },
                onSuccess = {
                    viewModelScope.launch {
                        // Only a removed invoice or delivery address gets its own change kind. A
                        // null visiting address, like any non-null address, counts as
                        // UpdateAddress.
                        val addressChange = when {
                            (address == null && type == AddressType.Invoice) -> AddressChange.RemoveInvoiceAddress
                            (address == null && type == AddressType.Delivery) -> AddressChange.RemoveDeliveryAddress
                            else -> AddressChange.UpdateAddress
                        }
                        setAddressState(
                            InformationStatus.Success(
                                addressChange
                            )
                        )
                        // The local person is updated from the addresses that were sent, with no
                        // refetch. If the person state holds no data by then, it is left as it is.
                        getDataOrNull(getPersonState())?.also {
                            setPersonState(
                                Resource.Success(
                                    it.copy(
                                        privateCustomer = it.privateCustomer?.copy(
                                            mailAddresses = addresses.toInternalAddresses()
                                        )
                                    )
                                )
                            )
                        }
                    }
                },
                onError = { error ->
                    viewModelScope.launch {
                        // Only the address status changes on error, so the person data still shows
                        // the old addresses.
                        setAddressState(failureFrom(error))
                    }
                }
            )
        } ?: run {
            viewModelScope.launch {
                setAddressState(
                    InformationStatus.Failure(
                        FailureReason.GenericContactMemberService
                    )
                )
            }
        }
    }

    /**
     * Items are matched by type, so every entry of that type is affected. If the list has no data,
     * only the request is made.
     */
    fun updateSubscription(item: SubscriptionItem) {
        viewModelScope.launch {
            // The row is shown as Loading while the request runs.
            getDataOrNull(getSubscriptionsState())?.map { if (it.type == item.type) it.copy(status = SubscriptionItem.Status.Loading) else it }?.also {
                setSubscriptionsState(Resource.Success(it))
            }
        }
        runAsync(
            { userId ->
                personService.updateSubscriptions(userId, listOf(SubscriptionDto(item.type,item.subscribed)))
            },
            onSuccess = {
                viewModelScope.launch {
                    // The passed item replaces the row as is, including its own status.
                    getDataOrNull(getSubscriptionsState())?.map { if (it.type == item.type) item else it }?.also {
                        setSubscriptionsState(Resource.Success(it))
                    }
                }
            },
            onError = {
                viewModelScope.launch {
                    // The row keeps its old subscribed value and only its status becomes Error.
                    getDataOrNull(getSubscriptionsState())?.map { if (it.type == item.type) it.copy(status = SubscriptionItem.Status.Error) else it }?.also {
                        setSubscriptionsState(Resource.Success(it))
                    }
                }
            }
        )
    }

}
