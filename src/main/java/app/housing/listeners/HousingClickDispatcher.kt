/*
 * Dispatches a view click to one of three actions chosen by kind, with owner and item cast to the
 * types that the branch expects. Kind 0 opens a map at the ad's full address. Kind 1 clears
 * preferences and hides the header's location info. Any other kind reports a preview's id and unit
 * number to the holder's listener. The clicked view is not used.
 */
package app.housing.listeners

import android.view.View
import app.deeplink.hide
import app.deeplink.openMap
import no.talvevex.obosapp.models.HousingAd
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import zallatra.list.ZallaTraListAdapter
import app.priceinfo.ElteLinPreviewAdapter

class HousingClickDispatcher(
    val owner: Any,
    val kind: Int,
    val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as HousingAdFragment
                val housingAd = item as HousingAd
                fragment.openMap(housingAd.address.readableString, null)
            }
            1 -> {
                val adapter = owner as ZallaTraListAdapter
                val holder = item as ZallaTraListAdapter.NumMatchesHeaderViewHolder
                // With no listener attached, preferences are left unchanged, but the location info
                // is still hidden.
                adapter.listener?.clearPreferences()
                holder.binding.clLocationAvailableInfo.hide()
            }
            else -> {
                val holder = owner as ElteLinPreviewAdapter.PreviewViewHolder
                val preview = item as ElteLinPreview
                holder.listener?.onAttributePairSelected(preview.id, preview.unitNumber)
            }
        }
    }
}
