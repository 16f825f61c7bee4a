/*
 * A single callback class serves three unrelated call sites, and kind decides how receiver,
 * captured and arg are cast. Kind 0 records the tallest measured height into a
 * MinimumHeightHolder. Kind 1 launches a coroutine in a BenefitsViewModel's scope with the fetched
 * partner. Every other kind turns a list into a sales assignments list state. Each branch casts
 * without checking, so passing the wrong types for a kind throws ClassCastException when the
 * callback is invoked.
 */
package app.deeplink

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.benefits.BenefitsViewModel
import app.benefits.PartnerFetchSuccessSuspend
import app.obrafen.ListItem
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsListState
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel

// Callback shared by several call sites; [kind] selects which one runs.
class MinimumHeightCallback(
    val receiver: Any?,
    val kind: Int,
    val captured: Any?
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val size = arg as IntSize
                val density = receiver as Density
                val minimumHeightHolder = captured as MinimumHeightHolder
                // Converts pixels to Dp using the receiver's density. The stored value only grows,
                // so a later, shorter measurement keeps the earlier maximum.
                val height = with(density) { size.height.toDp() }
                val state = minimumHeightHolder.minimumHeightState
                if (height > (state.value ?: 0.dp)) {
                    state.value = height
                }
            }
            1 -> {
                val result = arg as PartnerDto
                val viewModel = receiver as BenefitsViewModel
                val id = captured as String
                // Runs asynchronously: invoke returns before the suspend block executes.
                viewModel.viewModelScope.launch(block = PartnerFetchSuccessSuspend(viewModel, id, result))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<ListItem>
                val viewModel = receiver as SalesAssignmentsViewModel
                @Suppress("UNCHECKED_CAST")
                val liveData = captured as MutableLiveData<SalesAssignmentsListState>
                if (list.isEmpty()) {
                    // An empty result still gets a header with 0 matches; the total is 0 when
                    // previews is null.
                    liveData.setValue(SalesAssignmentsListState.Empty(mutableListOf<ListItem>(ListItem.NumMatchesHeader(0, viewModel.previews?.size ?: 0), ListItem.Empty)))
                } else {
                    // Example: three items with 10 previews become a NumMatchesHeader(3, 10)
                    // followed by the three items, wrapped in a Regular state.
                    val items = list.toMutableList()
                    items.add(0, ListItem.NumMatchesHeader(list.size, viewModel.previews?.size))
                    liveData.setValue(SalesAssignmentsListState.Regular(items))
                }
            }
        }
    }
}
