/*
 * Shows one list of registered preemptions, either active or inactive, with the flag and the list
 * read from the fragment arguments in onCreate. onActivityCreated sets up the RecyclerView with a
 * spacing decoration and a PreemptionListAdapter. It turns the stored list into rows through
 * buildItems and sends item taps, retry, add and pull-to-refresh to the listener. A service
 * message for the preemption area is shown with fixed padding.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ServiceMessageArea
import app.injection.RegisteredPreemptionsListFragmentBase
import app.ui.decoration.ViewTypeSpacingDecoration
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentRegisteredPreemptionsListHolderBinding
import org.threeten.bp.ZonedDateTime
import no.talvevex.obosapp.models.Preemption

class RegisteredPreemptionsListFragment : RegisteredPreemptionsListFragmentBase<FragmentRegisteredPreemptionsListHolderBinding>() {

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentRegisteredPreemptionsListHolderBinding> =
        FragmentRegisteredPreemptionsListHolderBinding::inflate

    var adapter: PreemptionListAdapter? = null

    interface PreemptionListener {
        fun onPreemptionSelected(preemption: Preemption)
        fun onRetry()
        fun onDismiss()
        fun onReport()
    }

    /**
     * Set by the host; while it is null, adapter clicks and pull-to-refresh do nothing.
     */
    var listener: PreemptionListener? = null

    /**
     * Filled in onCreate and read only once, in onActivityCreated, so later changes do not reach
     * the adapter unless buildItems is run again.
     */
    var preemptions: List<Preemption> = ArrayList()

    /**
     * Decides how buildItems works: the flag carried by the Empty row, the sort key, and whether
     * year headers are added.
     */
    var isActive = false

    fun buildItems(items: List<Preemption>): List<PreemptionListItem> {
        if (items.isEmpty()) {
            // An empty input still gives exactly one Empty row, tagged with isActive.
            return listOf(PreemptionListItem.Empty(isActive))
        }

        return if (isActive) {
            // Newest report first; items with a null timeOfReport sort last, because a descending
            // sort places nulls after all dates.
            items.sortedByDescending { it.status.timeOfReport }
                .map { PreemptionListItem.Item(it) }
        } else {
            // Inactive preemptions are listed newest first, with a header for each year
            val result = mutableListOf<PreemptionListItem>()
            var lastYear = -1
            items.sortedByDescending {
                // The key is the withdrawal date, then the report date, then now; an item with
                // neither date therefore sorts as the newest.
                it.status.timeOfWithdrawal ?: it.status.timeOfReport ?: ZonedDateTime.now()
            }.forEach { p ->
                val date = p.status.timeOfWithdrawal ?: p.status.timeOfReport ?: ZonedDateTime.now()
                val year = date.year
                // A header is added only where the year changes in the sorted list; for example,
                // dates in 2023, 2023 and 2021 give [2023 header, item, item, 2021 header, item].
                if (year != lastYear) {
                    result.add(PreemptionListItem.YearHeader(year.toString()))
                    lastYear = year
                }
                result.add(PreemptionListItem.Item(p))
            }
            result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives false, so the inactive layout is used.
            isActive = it.getBoolean("is_active")
            // A missing "items" entry gives an empty list, which buildItems turns into a single
            // Empty row.
            preemptions = it.getParcelableArrayList<Preemption>("items")?.toList() ?: emptyList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ViewTypeSpacingDecoration().apply {
                spacing = context.resources.getDimensionPixelSize(R.dimen.drawer_spacing)
            })
        }

        adapter = PreemptionListAdapter().apply {
            items = emptyList()
        }
        binding?.recyclerView?.adapter = adapter

        adapter?.onItemClick = { listener?.onPreemptionSelected(it) }
        adapter?.onRetryClick = { listener?.onRetry() }
        adapter?.onAddClick = { listener?.onReport() }
        adapter?.let {
            it.items = buildItems(preemptions)
            it.notifyDataSetChanged()
        }
        adapter?.notifyDataSetChanged()
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.blue_primary)
        // Pull-to-refresh and the retry row both go to the same onRetry callback.
        binding?.swipeRefreshLayout?.setOnRefreshListener { listener?.onRetry() }

        binding?.serviceMessageView?.apply {
            setServiceMessage(serviceMessagesViewModel.getEntry(ServiceMessageArea.Preemption))
            setModifier(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp))
        }
    }
}
