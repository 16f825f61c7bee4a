/*
 * Keeps two Compose-observable Resource states, one for invoices and one for paid-for memberships,
 * each loaded through runAsync. A fetch is skipped when the state already has data, unless forced.
 * Otherwise the state moves to Placeholder carrying any previous data, then to Success or Error,
 * with each write made on viewModelScope. unpaidInvoicesCount reads the loaded invoices and counts
 * those marked "unpaid", capping at 9 and returning null for zero or no data. For example, 12
 * unpaid gives 9.
 */
package app.melvolin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.PersonRepository
import app.deeplink.AppUtils
import app.deeplink.Resource
import app.deeplink.getDataOrNull
import app.deeplink.hasDataOrSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.Invoices
import no.talvevex.obosapp.api.person.dto.PaidForMemberships

class InvoiceViewModel(
    private val personService: PersonRepository
) : BaseViewModel() {

    /* ================= STATE ================= */

    val invoicesState = mutableStateOf<Resource<Invoices>>(Resource.Loading)

    /**
     * InvoiceCallback with kind 0 also writes Success into this state.
     */
    val membershipsState =
        mutableStateOf<Resource<PaidForMemberships>>(Resource.Loading)

    val invoices: Resource<Invoices>
        get() = invoicesState.value

    /* ================= DERIVED DATA ================= */

    val unpaidInvoicesCount: Int?
        get() = invoices
            .getDataOrNull()
            ?.invoices
            ?.count { it.state == "unpaid" }
            ?.coerceAtMost(9)
            ?.takeIf { it > 0 }

    /* ================= FETCH INVOICES ================= */

    fun fetchInvoices(forceDownload: Boolean) {

        // forceDownload bypasses the early return, so a pull-to-refresh style call always
        // refetches.
        if (!forceDownload && invoices.hasDataOrSuccess()) return

        viewModelScope.launch {
            // On the first load getDataOrNull gives null, so the Placeholder carries no data; on a
            // refresh it keeps the old list visible.
            invoicesState.value =
                Resource.Placeholder(invoices.getDataOrNull())
        }

        // The three lambdas receive an auth header, the fetched Invoices, or the error, and each
        // result is written back through a launched coroutine.
        runAsync(

            block = { authHeader ->
                personService.fetchInvoices(authHeader)
            },

            onSuccess = { invoices: Invoices ->
                viewModelScope.launch(block = FetchInvoicesSuccess(this, invoices))
            },

            onError = { apiError ->
                viewModelScope.launch(block = FetchInvoicesFailure(this, apiError))
            }
        )
    }

    /* ================= FETCH MEMBERSHIPS ================= */

    fun fetchPaidForMemberships(forceDownload: Boolean) {

        if (!forceDownload && membershipsState.value.hasDataOrSuccess()) return

        viewModelScope.launch {
            membershipsState.value =
                Resource.Placeholder(membershipsState.value.getDataOrNull())
        }

        runAsync(

            block = { authHeader ->
                personService.fetchPaidForMemberships(authHeader)
            },

            onSuccess = { memberships ->
                viewModelScope.launch {
                    // The membership success is written inline here, unlike invoices, which go
                    // through the FetchInvoicesSuccess class.
                    membershipsState.value = Resource.Success(memberships)
                }
            },

            onError = { apiError ->
                viewModelScope.launch(block = FetchMembershipsFailure(this, apiError))
            }
        )
    }

    /**
     * A suspend function object, so it can be passed directly as the block of launch; it captures
     * the view model and the result.
     */
    class FetchInvoicesSuccess(
        private val viewModel: InvoiceViewModel,
        private val invoices: Invoices
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.invoicesState.value = Resource.Success(invoices)
        }
}

    class FetchInvoicesFailure(
        private val viewModel: InvoiceViewModel,
        private val error: Exception
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The error is converted by AppUtils.toHttpError; Resource.Error holds only that
            // error, so any data carried by the Placeholder is no longer in the state.
            viewModel.invoicesState.value = Resource.Error(AppUtils.toHttpError(error))
        }
    }

    class FetchMembershipsFailure(
        private val viewModel: InvoiceViewModel,
        private val error: Exception
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Mirrors FetchInvoicesFailure for the memberships state, again replacing any previous
            // data with the converted error.
            viewModel.membershipsState.value = Resource.Error(AppUtils.toHttpError(error))
        }
    }
}
