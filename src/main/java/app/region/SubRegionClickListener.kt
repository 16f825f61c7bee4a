/*
 * Flips one sub-region's selected flag, using the value seen at bind time, then rebinds every row.
 */
package app.region

import android.view.View

class SubRegionClickListener(
    private val adapter: RegionAdapter,
    private val subRegion: RegionNode.SubRegion,
    private val checked: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.selectedRegions[subRegion.id] = !checked
        adapter.notifyDataSetChanged()
    }

}
