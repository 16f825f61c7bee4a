/*
 * Dispatches one callback value by kind, casting target to a fixed view model or fragment type for
 * each kind. Every kind except 5 returns Unit after it posts an event, updates state or launches a
 * block in the target's viewModelScope. Kind 5 is a predicate over PropertyProjectPreview: it
 * returns a Boolean and trims the preview's filteredSalesAssignments as a side effect. Kind 0 and
 * the default never read value.
 */
package app.housing.listeners

import android.util.Log
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import app.address.ContactMemberServiceViewModel
import app.address.phoneLength
import app.melvolin.InvoiceViewModel
import app.callbacks.SwitchCallbackOne
import app.main.MainActivityViewModel
import app.talvavio.HousingFilter
import prinotro.PurchaseModelMatchPredicate
import app.talvavio.TalvaVioViewModel
import app.talvavio.PurchaseModel2
import app.person.LoadPersonAction
import app.person.PersonViewModel
import app.person.PhoneUpdateHandler
import app.person.UpdatePhoneAction
import app.ui.components.TextFieldDefaults
import app.deeplink.AppUtils
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.person.dto.Invoices
import no.talvevex.obosapp.enums.ObosLeadError
import no.talvevex.obosapp.enums.ObosLeadErrorCode
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel
import no.talvevex.obosapp.scenes.preemption.housingad.PreemptionStatusUpdate
import retrofit2.HttpException

class MultiCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val b = target as HousingAdViewModel
            b.preemptionStatusEvents.post(PreemptionStatusUpdate.Pending)
            Unit
        }
        1 -> {
            val focusState = value as FocusState
            val b1 = focusState.isFocused
            val a = target as TextFieldDefaults.TextFieldState
            a.onFocusChanged(b1)
            // The error display is refreshed only when focus is lost; gaining focus just forwards
            // the flag.
            if (!focusState.isFocused) {
                a.showErrorIfNeeded(false)
            }
            Unit
        }
        2 -> {
            val invoices = value as Invoices
            val u = target as InvoiceViewModel
            // Success handling runs in a coroutine in viewModelScope, with the invoices passed
            // into FetchInvoicesSuccess.
            u.viewModelScope.launch(block = InvoiceViewModel.FetchInvoicesSuccess(u, invoices))
            Unit
        }
        3 -> {
            val e = value as Exception
            val o = target as ContactMemberServiceViewModel
            // The failure is handled in a coroutine launched in viewModelScope, with the exception
            // passed into FetchFailureLambda.
            o.viewModelScope.launch(block = ContactMemberServiceViewModel.FetchFailureLambda(o, e))
            Unit
        }
        4 -> {
            val s = value as String
            val p2 = target as PersonViewModel
            val a = phoneLength
            // The person reload is launched before the phone update starts. runAsync receives the
            // update action, PhoneUpdateHandler, and SwitchCallbackOne with kind 2 as its third
            // callback.
            p2.viewModelScope.launch(block = LoadPersonAction(p2))
            p2.runAsync(UpdatePhoneAction(p2, s), PhoneUpdateHandler(p2, s), SwitchCallbackOne(2, p2))
            Unit
        }
        5 -> {
            val preview = value as PropertyProjectPreview
            val t = target as TalvaVioViewModel
            val q = PurchaseModelMatchPredicate()
            // Makes the same purchase-model check as ErrorMappingCallback's default kind, but it
            // reads selectedGroupFilters and applies the predicate to each sales assignment rather
            // than to the whole preview.
            val selectedModels = t.selectedGroupFilters
                .mapNotNull { (it.filter as? HousingFilter.PurchaseModel)?.type }
            val selectedPurchaseModels: MutableList<String> = selectedModels
                .mapNotNull { it.purchaseModel?.purchaseModelName }
                .toMutableList()
            // Without ALL selected, the preview's list is replaced by the matching assignments,
            // and the preview is kept only if at least one remains. A null list stays null and
            // gives false.
            if (!selectedModels.contains(PurchaseModel2.ALL)) {
                val filteredSalesAssignments = preview.filteredSalesAssignments
                val o1 = if (filteredSalesAssignments != null) {
                    val destination = ArrayList<ElteLinPreview>()
                    for (o2 in filteredSalesAssignments) {
                        val o3 = o2
                        if ((q.invoke(selectedPurchaseModels, o2)) as Boolean) destination.add(o3)
                    }
                    destination
                } else null
                preview.filteredSalesAssignments = o1
                preview.filteredSalesAssignments?.isNotEmpty() == true
            } else true
        }
        6 -> {
            val e1 = value as Exception
            val c2 = target as ZallaTraReportInterestViewModel
            // Only an HTTP 400 carries a body parsed as ObosLeadError. Other failures, and a 400
            // with no body, report LEAD_GENERIC with an empty message.
            if (e1 !is HttpException) {
                c2.postError(ObosLeadError(ObosLeadErrorCode.LEAD_GENERIC, ""))
            } else if (e1.code() != 400) {
                c2.postError(ObosLeadError(ObosLeadErrorCode.LEAD_GENERIC, ""))
            } else {
                val c = e1.response()?.errorBody()
                if (c != null) {
                    val a = Moshi.Builder()
                    val adapter = a.build().adapter(ObosLeadError::class.java)
                    val parsed = adapter.fromJson(c.string())
                    c2.postError(parsed)
                } else {
                    val leadError = ObosLeadError(ObosLeadErrorCode.LEAD_GENERIC, "")
                    c2.postError(leadError)
                }
            }
            Unit
        }
        7 -> {
            val s2 = value as String
            val fragment = target as SalesAssignmentsFilterDialogFragment
            // Text with no digit resets fromDate to 0 and leaves the price input unchanged.
            val a: Unit = if (!AppUtils.containsDigit(s2)) {
                fragment.fromDate = 0L
                Unit
            } else {
                // Matches of digitsFilter are removed from the text, and the remainder is parsed
                // as a Long. That value is then written back into minPriceInput, formatted by
                // formatKroner.
                fragment.fromDate = java.lang.Long.parseLong(fragment.digitsFilter.replace(s2, ""))
                val t2 = fragment.fromDate
                val c = fragment.binding
                val priceFilter = c?.priceFilter
                val r2 = priceFilter
                r2?.minPriceInput?.setFormattedText(AppUtils.formatKroner(t2))
                Unit
            }
            a
        }
        else -> {
            val f2 = target as MainActivityViewModel
            // Logs at info level under the view model's logTag.
            Log.i(f2.logTag, "Updated session start data")
            Unit
        }
    }
}
