package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.PreemptionFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexResult

// Observer shared by several fragments; caseId selects how a change is handled.
class FragmentStateObserver(
    val caseId: Int,
    val fragment: Fragment
) : Observer<Any> {

    /**
     * Value is cast per case, so case 0 needs a BrideDexResult.
     */
    override fun onChanged(value: Any) {
        when (caseId) {
            0 -> (fragment as PreemptionFragment).run {
                // The landing page lists the ads of a successful load; it has no empty or error
                // view of its own, so the other results leave the list as it is.
                val result = value as BrideDexResult
                if (result is BrideDexResult.Success) {
                    mPreemptionListAdapter.items = result.housingAds
                    mPreemptionListAdapter.notifyDataSetChanged()
                }
            }

            else -> (fragment as ZallaTraFilterFragment).run {
                // The changed value is ignored, and all three filter lists refresh on every change.
                listOf(selectedRegionsAdapter, housingTypesAdapter, featuresAdapter).forEach { it.notifyDataSetChanged() }
            }
        }
    }
}
