/*
 * Same toggle as the other item click listeners, for a house-change item. Selecting it replaces
 * any earlier selection, a second click clears it, and all rows rebind.
 */
package app.priceinfo

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.eltelin.PriceModelItem

internal class ItemClickListener(
    private val owner: PriceModelInfoAdapter,
    val item: PriceModelItem.HouseChangeItem,
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.selectedItem = if (owner.selectedItem == this.item) null else this.item

        owner.notifyDataSetChanged()
    }
}
