package listeners

import androidx.lifecycle.Observer
import app.talvavio.FilterSummary
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment

/**
 * Shows the chosen regions on the region row of the project filter, or "all" when none is chosen.
 */
class FilterSummaryObserver(private val fragment: ZallaTraFilterFragment) : Observer<FilterSummary?> {
    override fun onChanged(value: FilterSummary?) {
        fragment.binding?.viewAnnouncementContainer?.summaryTotal?.text = when (value) {
            is FilterSummary.Summary -> value.text
            else -> fragment.getString(R.string.filters_applied_all)
        }
    }
}
