/*
 * Dispatches one incoming value by the integer `kind`: 0 publishes paid-for memberships on an
 * InvoiceViewModel, 1 hands an exception to a ContactMemberServiceViewModel, and any other value
 * turns a price query into the filter dialog's max price. Both `owner` and `param1` are cast
 * without checks in each branch, so a `kind` paired with the wrong owner or argument type throws
 * ClassCastException. Every branch returns Unit.
 */
package app.melvolin

import androidx.lifecycle.viewModelScope
import app.address.ContactMemberServiceViewModel
import app.deeplink.AppUtils
import app.deeplink.Resource
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.PaidForMemberships
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

// Shared one-argument callback; `kind` selects the owner type and the action.
internal class InvoiceCallback(private val kind: Int, private val owner: Any) : (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        return when (kind) {
            0 -> {
                val memberships = param1 as PaidForMemberships
                (owner as InvoiceViewModel).viewModelScope.launch {
                    // The write runs in a coroutine on the view model's scope, so it is dropped if
                    // that scope is already cancelled.
                    owner.membershipsState.value = Resource.Success(memberships)
                }
                Unit
            }
            1 -> {
                val throwable = param1 as Exception
                val viewModel = owner as ContactMemberServiceViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onSendInquiryFailure(throwable)
                }
                Unit
            }
            else -> {
                val query = param1 as String
                val dialog = owner as SalesAssignmentsFilterDialogFragment
                // A query with no digits resets the max price to the 10_000_000 ceiling.
                if (!AppUtils.containsDigit(query)) {
                    dialog.toDate = 10_000_000L
                } else {
                    // Whatever digitsFilter matches is removed and the remainder parsed as a Long;
                    // an empty or non-numeric remainder throws NumberFormatException.
                    val extractedValue = dialog.digitsFilter.replace(query, "").toLong()
                    dialog.toDate = extractedValue
                    // With no binding, `toDate` is still updated but the input field is left
                    // unformatted.
                    dialog.binding?.priceFilter?.maxPriceInput?.let { input ->
                        input.setFormattedText(AppUtils.formatKroner(extractedValue))
                    }
                }
                Unit
            }
        }
    }
}
