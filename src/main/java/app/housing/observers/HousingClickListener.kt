/*
 * Forwards a view click to one of two item callbacks picked by category: 0 sends item as a
 * HousingAdPreview to the ad view holder's listener, and any other value sends it as
 * FundingEvidence to the adapter's onItemClick. A null callback makes the click do nothing, and a
 * mismatched owner or item throws ClassCastException.
 */
package app.housing.observers

import android.view.View
import app.callbacks2.FundingEvidenceAdapter
import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListAdapter

internal class HousingClickListener(
    private val owner: Any,
    private val category: Int,
    private val item: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (category) {
            0 ->
                (owner as HousingAdListAdapter.RegularViewHolder).onAdClickListener?.onAdClick(
                    item as HousingAdPreview,
                )

            else ->
                (owner as FundingEvidenceAdapter).onItemClick?.invoke(
                    item as FundingEvidence,
                )
        }
    }
}
