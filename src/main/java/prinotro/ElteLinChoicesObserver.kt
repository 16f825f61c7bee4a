/*
 * Turns an emitted list of items into filter input for the sales assignments view model, counting
 * only ListItem.Regular entries. If such entries exist, their previews replace the view model's
 * previews and filtering is triggered. If none are found, an empty list state is produced instead.
 */
package prinotro

import androidx.lifecycle.MutableLiveData
import app.obrafen.ListItem
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsListState
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel

class ElteLinChoicesObserver(
    private val viewModel: SalesAssignmentsViewModel,
    private val choicesLiveData: MutableLiveData<SalesAssignmentsListState>

) : (List<ListItem>) -> Unit {
    override fun invoke(unfiltered: List<ListItem>) {
        val choices = unfiltered.filterIsInstance<ListItem.Regular>().map { it.elteLinPreview }
        when {
            choices.isEmpty() -> {
                // Writes the empty state with a zero-count header; the view model's previews are
                // left as they were.
                choicesLiveData.value = SalesAssignmentsListState.Empty(
                    listOf(
                        ListItem.NumMatchesHeader(0, 0),
                        ListItem.Empty
                    )
                )
            }
            else -> {
                viewModel.previews = choices
                viewModel.filterAssignments()
            }
        }
    }
}
