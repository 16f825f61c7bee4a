package no.talvevex.obosapp.scenes.zallatra.talvavio

import android.content.Context
import android.os.Bundle
import app.housing.ui.LocationSortDialogFragment

/**
 * The sort sheet of the project list, shown by [TalvaVioFragment] over itself: the sort orders
 * and the current one come from the list's view model, and the choice goes back to the list.
 */
class FilterProjectsFragment : LocationSortDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val host = parentFragment as TalvaVioFragment
        listener = host
        analyticsListener = host
        if (arguments == null) {
            arguments = Bundle().apply {
                putParcelableArrayList("dialog_items", ArrayList(host.viewModel.sortedOptions.value))
                putParcelable("selectedItem", host.viewModel.sortSelection)
            }
        }
    }
}
