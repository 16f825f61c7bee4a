/*
 * Clicking sets the adapter's single selectedItem to this item, or back to null if it already was,
 * replacing a selected item of any other kind.
 */
package app.priceinfo

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.eltelin.PriceModelItem

/**
 * Toggles the selected part-ownership item on click.
 */
internal class RegularItemClickListener(
    private val owner: PriceModelInfoAdapter,
    val item: PriceModelItem.PartOwnershipItem,
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.selectedItem = if (owner.selectedItem == item) null else item

        owner.notifyDataSetChanged()
    }
}
