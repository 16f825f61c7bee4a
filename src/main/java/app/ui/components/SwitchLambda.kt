/*
 * Packs several unrelated callbacks into one function object, choosing behavior by kind. Each
 * branch casts target, and usually p1, to the type it expects, so a mismatched pairing fails with
 * ClassCastException. Kind 3 is the only branch that returns a real value, a Boolean; every other
 * kind falls through and returns Unit. Any kind outside 0 to 3 takes the logging branch.
 */
package app.ui.components

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.address.ContactMemberServiceViewModel
import app.address.SendInquirySuccessLambda
import app.melvolin.InvoiceViewModel
import app.talvavio.TalvaVioViewModel
import app.main.MainActivityViewModel
import app.region.RegionNode
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import java.util.Locale

class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as TextFieldDefaults.TextFieldState
                if (!state.isError && state.errorMessage != null) {
                    val message = state.errorMessage
                    if (message != null) {
                        error(message)
                    }
                }
            }

            1 -> {
                val error = p1 as Exception
                val vm = target as InvoiceViewModel
                // Launching in viewModelScope ties this work to the ViewModel's lifetime, so it is
                // cancelled when the ViewModel is cleared.
                vm.viewModelScope.launch {
                    InvoiceViewModel.FetchInvoicesFailure(
                        vm,
                        error
                    )
                }
            }

            2 -> {
                val vm = target as ContactMemberServiceViewModel
                vm.viewModelScope.launch {
                    SendInquirySuccessLambda(
                        vm
                    )
                }
            }

            3 -> {
                val project = p1 as PropertyProjectPreview
                val vm = target as TalvaVioViewModel
                // True when no filters are set, when a Region filter carries the all-label, or
                // when the project's region or subregion name matches a selected filter of the
                // same level, ignoring case under the default locale. Example: filters [Region
                // "North"] and a project region "NORTH" give "north" in the list, so the result is
                // true. A project with no region yields contains(null), which is false because the
                // list holds only non-null names.
                return !vm.currentFilters.isNotEmpty() || vm.currentFilters.firstOrNull { filter -> filter is RegionNode.Region && filter.name == TalvaVioViewModel.ALL_FILTER_LABEL } != null || vm.currentFilters.filterIsInstance<RegionNode.Region>()
                    .mapNotNull { parent -> parent.name.lowercase(Locale.getDefault()) }
                    .contains(project.region?.name?.lowercase(Locale.getDefault()))
                        || vm.currentFilters.filterIsInstance<RegionNode.SubRegion>()
                    .mapNotNull { sub -> sub.name.lowercase(Locale.getDefault()) }
                    .contains(project.region?.subRegion?.name?.lowercase(Locale.getDefault()))
            }

            else -> {
                // Any unmatched kind treats p1 as the failure and logs it under the ViewModel's
                // tag.
                val e = p1 as Exception
                val vm = target as MainActivityViewModel
                Log.e(vm.tag, "Error updating session start data", e)
            }
        }
        return Unit
    }
}
