/*
 * Toggles a regular price-model item as the adapter's selection. Clicking it again clears the
 * selection, and every row then rebinds to show the change.
 */
package app.priceinfo

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.eltelin.PriceModelItem

internal class ConstructionItemClickListener(
    private val owner: PriceModelInfoAdapter,
    val item: PriceModelItem.RegularItem,
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.selectedItem = if (owner.selectedItem == item) null else item

        owner.notifyDataSetChanged()
    }
}
