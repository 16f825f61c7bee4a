/*
 * Holds a person profile, an address-change status and a subscription list as Compose state, and
 * loads or changes them through the repository and the API holder. Each operation first writes an
 * interim state (a Placeholder with the current data, Idle, or an item marked Loading). It then
 * passes runAsync a request lambda that receives a userId, and the success and error callbacks
 * write the final state. Address and phone changes are copied into the cached Person after success
 * instead of being fetched again. All writes go through the set methods, and the getters below
 * return each holder's current value.
 */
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
import app.deeplink.InformationType
import app.deeplink.Resource
import app.deeplink.failureFrom
import app.deeplink.getDataOrNull
import app.deeplink.hasDataOrSuccess
import app.deeplink.toHttpError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.AddressesBody
import no.talvevex.obosapp.api.person.dto.UpdateAddressBody
import no.talvevex.obosapp.api.person.dto.toApiAddress
import no.talvevex.obosapp.api.person.dto.toInternalAddresses
import no.talvevex.obosapp.enums.AddressType
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.SubscriptionDto
import no.talvevex.obosapp.models.Telephone
import no.talvevex.obosapp.models.Telephones

class PersonViewModel(
    private val personService: PersonRepository,
    val privateCustomerService: PersonApiHolder,
    val logger: AnalyticsLogger
) : BaseViewModel() {

    /**
     * Each holder is Compose mutable state, so a write through a setter is seen by whatever reads
     * the matching getter. Person and subscriptions start as Loading, and the address status
     * starts as Dismissed.
     */
    private val personStateHolder = mutableStateOf<Resource<Person>>(Resource.Loading)
    private val addressStateHolder = mutableStateOf<InformationStatus>(InformationStatus.Dismissed)
    private val subscriptionsStateHolder = mutableStateOf<Resource<List<SubscriptionItem>>>(Resource.Loading)

    /**
     * These setters are the only write path for the three holders; the nested block classes at the
     * end call them from inside launched coroutines.
     */
    fun setPersonState(value: Resource<Person>) { personStateHolder.value = value }
    fun setSubscriptionsState(value: Resource<List<SubscriptionItem>>) { subscriptionsStateHolder.value = value }
    fun setAddressState(value: InformationStatus) { addressStateHolder.value = value }


    /**
     * With force false, no request is made when hasDataOrSuccess accepts the current person state;
     * with force true the person is always reloaded. The success and error callbacks only launch
     * one of the nested block classes on viewModelScope.
     */
    fun fetchPerson(force: Boolean) {
        if (!force && hasDataOrSuccess(personState)) return
        viewModelScope.launch {
            // Keep the current data visible while reloading
            setPersonState(Resource.Placeholder(getDataOrNull(personState)))
        }
        runAsync(
            { userId ->
                personService.fetchPerson(userId)
            },
            onSuccess = { person ->
                viewModelScope.launch(block = FetchPersonSuccess(this, person))
            },
            onError = { error ->
                viewModelScope.launch(block = FetchPersonFailure(this, error))
            }
        )
    }

    /**
     * Follows the same flow as fetchPerson for the subscription list, but the error is turned into
     * Resource.Error inline rather than through fetchFailure.
     */
    fun fetchSubscriptions(force: Boolean) {
        if (!force && hasDataOrSuccess(subscriptionsState)) return
        viewModelScope.launch {
            setSubscriptionsState(Resource.Placeholder(getDataOrNull(subscriptionsState)))
        }
        runAsync(
            { userId ->
                personService.fetchSubscriptions(userId)

            },
            onSuccess = { dtoSubscriptions ->
                viewModelScope.launch(block = FetchSubscriptionsSuccess(this, dtoSubscriptions))
            },
            onError = { error ->
                viewModelScope.launch {
                    setSubscriptionsState(Resource.Error(error.toHttpError()))
                }
            }
        )
    }

    val personState: Resource<Person> get() = personStateHolder.value
    val subscriptionsState: Resource<List<SubscriptionItem>> get() = subscriptionsStateHolder.value
    val addressState: InformationStatus get() = addressStateHolder.value

    /**
     * Builds a complete addresses body: the edited type takes the given address, which may be null
     * to clear it, and the other two are copied from the cached person through toApiAddress. For
     * example, type Delivery with address D gives invoice = cached invoice, delivery = D, visiting
     * = cached visiting.
     */
    fun updateAddress(type: AddressType, address: UpdateAddressBody?) {
        // Null when there is no person data, no privateCustomer or no mailAddresses; each of these
        // reaches the run branch below, which reports a generic failure and sends nothing.
        val mailAddresses = getDataOrNull(personState)?.privateCustomer?.mailAddresses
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
            // Idle stands for the request in progress; on error it is replaced by the status that
            // failureFrom derives from the exception.
            viewModelScope.launch {
                setAddressState(InformationStatus.Idle)
            }
            runAsync(
                { userId ->
                    privateCustomerService.personApi.updateAddresses(
                        userId,
                        AddressesBody(
                            addresses
                        )
                    )
                },
                onSuccess = AddressUpdateHandler(type, this, address, addresses),
                onError = { error ->
                    viewModelScope.launch {
                        setAddressState(error.failureFrom())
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
     * The address status reports what changed, and the local person takes the addresses that were
     * sent, with no refetch.
     */
    fun updateAddressSuccess(address: UpdateAddressBody?, type: AddressType, addresses: AddressesBody.Addresses) {
        // A null address counts as a removal only for Invoice and Delivery; a null Visiting
        // address, like any non-null one, reports UpdateAddress.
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
        // If the person state holds no data by then, it is left as it is.
        getDataOrNull(personState)?.also {
            // Only mailAddresses is replaced, converted back from the body that was sent; if
            // privateCustomer is null it stays null while the state still becomes Success.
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

    /**
     * Marks the entry with the same type as Loading, then sends a one-element list with the item's
     * type and subscribed flag. With no loaded list nothing is marked, but the request is still
     * sent.
     */
    fun updateSubscription(item: SubscriptionItem) {
        viewModelScope.launch {
            getDataOrNull(subscriptionsState)?.map { if (it.type == item.type) it.copy(status = SubscriptionItem.Status.Loading) else it }?.also {
                setSubscriptionsState(Resource.Success(it))
            }
        }
        runAsync(
            { userId ->
                personService.updateSubscriptions(userId, listOf(SubscriptionDto(item.type,item.subscribed)))
            },
            onSuccess = SubscriptionChangeHandler(this, item),
            onError = TopicSelectionHandler(this, item, 0)
        )
    }

    /**
     * Replaces every entry of the same type with the passed item as a whole, so both its status
     * and its subscribed flag come from the caller. Without loaded data nothing changes.
     */
    fun updateSubscriptionSuccess(item: SubscriptionItem) {
        getDataOrNull(subscriptionsState)?.map { if (it.type == item.type) item else it }?.also {
                        setSubscriptionsState(Resource.Success(it))
                    }
                }

    /**
     * Keeps each matching entry's previous subscribed value and only sets its status to Error; the
     * list stays wrapped in Success so the other items remain visible.
     */
    fun updateSubscriptionFailure(item: SubscriptionItem) {
        getDataOrNull(subscriptionsState)?.map { if (it.type == item.type) it.copy(status = SubscriptionItem.Status.Error) else it }?.also {
                        setSubscriptionsState(Resource.Success(it))
                    }
                }

    /**
     * Replaces the person state with an error, which drops any data a Placeholder had kept.
     */
    fun fetchFailure(error: Exception) {
        setPersonState(Resource.Error(error.toHttpError()))
            }

    /**
     * Writes the failure to the address status, not the person state, and maps it with
     * failureFrom, as address errors are.
     */
    fun updateEmailFailure(error: Exception) {
        setAddressState(error.failureFrom())
    }

    /**
     * Sends the new mobile number; the status goes to Idle while the request runs.
     */
    fun updatePhoneNumber(mobileNumber: String) {
        // Here the interim step, the request and the success handler are separate objects that
        // capture this view model and the number; only the error callback is an inline lambda.
        viewModelScope.launch(block = LoadPersonAction(this))
        runAsync(
            UpdatePhoneAction(this, mobileNumber),
            PhoneUpdateHandler(this, mobileNumber),
            { error -> viewModelScope.launch(block = PersonErrorTask(this, error)) }
        )
    }

    /**
     * Without loaded person data only the address state changes.
     */
    fun updatePhoneNumberSuccess(mobileNumber: String) {
        setAddressState(InformationStatus.Success(InformationType.UpdatePhone))
        getDataOrNull(personState)?.let {
            // An existing personal mobile keeps its other fields and only gets the new number;
            // without one, a Telephone is built from the number and two nulls. That telephone is
            // the only argument of the new Telephones.
            setPersonState(
                Resource.Success(
                    it.copy(
                        privateCustomer = it.privateCustomer?.copy(
                            telephones = Telephones(
                                it.privateCustomer?.telephones?.personalMobile?.copy(phoneNumber = mobileNumber)
                                    ?: Telephone(mobileNumber, null, null)
                            )
                        )
                    )
                )
            )
        }
}

    /**
     * Implements the suspend function type that launch takes as its block, so an instance can be
     * passed straight to launch; running it stores the fetched person as Success.
     */
    class FetchPersonSuccess(private val viewModel: PersonViewModel, private val person: Person) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.setPersonState(Resource.Success(person))
        }
    }

    /**
     * Launch block for a failed person fetch; it delegates to fetchFailure, so the person state
     * becomes Resource.Error.
     */
    class FetchPersonFailure(private val viewModel: PersonViewModel, private val error: Exception) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.fetchFailure(error)
        }
    }

    class FetchSubscriptionsSuccess(
        private val viewModel: PersonViewModel,
        private val dtoSubscriptions: List<SubscriptionDto>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Each DTO becomes an item with status HasValue, keeping the list's order and count;
            // for example, a DTO with type T and subscribed true becomes SubscriptionItem(T, true,
            // HasValue).
            val subscriptions = dtoSubscriptions.map { SubscriptionItem(it.subscriptionType, it.subscribed, SubscriptionItem.Status.HasValue) }
            viewModel.setSubscriptionsState(Resource.Success(subscriptions))
        }
    }
}
