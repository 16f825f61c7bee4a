package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.bindings.FragmentPreemptionBinding
import java.util.Locale
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.PreemptionFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexResult
import app.deeplink.runDelayed
import viewstate.EmptyState
import viewstate.ErrorState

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
                when (val result = value as BrideDexResult) {
                    is BrideDexResult.Empty ->
                        (binding as FragmentPreemptionBinding?)?.viewStateHandler?.let { handler ->
                            val typeName = getString(2131952691)
                            // The type name is lowercased before it is inserted into the
                            // empty-state message.
                            handler.show(EmptyState(getString(2131951961, typeName.lowercase(Locale.getDefault()))))
                        }

                    is BrideDexResult.Success -> {
                        val items = result.items
                        // The isNotEmpty check keeps first() from throwing, and a leading Header
                        // drops the decoration at index 0.
                        if (items.isNotEmpty() && items.first() is HousingAdListItem.Header) {
                            (binding as FragmentPreemptionBinding?)?.recyclerView?.removeItemDecorationAt(0)
                            (binding as FragmentPreemptionBinding?)?.recyclerView?.invalidateItemDecorations()
                        }
                        mPreemptionListAdapter.items = items
                        // The list is replaced wholesale, so the whole adapter is redrawn.
                        mPreemptionListAdapter.notifyDataSetChanged()
                        // The follow-up step runs 150 ms after the adapter update.
                        runDelayed(150L, FragmentDelayedInvoker(0, this))
                    }

                    is BrideDexResult.Error ->
                        (binding as FragmentPreemptionBinding?)?.viewStateHandler?.show(
                            ErrorState(getString(2131951889), getString(2131951945), FragmentRetryInvoker(0, this))
                        )
                }
            }

            else -> (fragment as ZallaTraFilterFragment).run {
                // The changed value is ignored, and all three filters refresh on every change.
                listOf(minPriceFilter, maxPriceFilter, roomFilter).forEach { it.refresh() }
            }
        }
    }
}
