package app.eltelin

import androidx.viewpager2.widget.ViewPager2
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.ImageItem
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment

class PageCounterListener(
    val fragment: ElteLinDetailFragment,
    val items: List<ImageItem>?
): ViewPager2.OnPageChangeCallback() {
    override fun c(position: Int) {
        // Position 0 shows as page 1; null items throw, and a null binding skips the update.
        fragment.binding?.pageCounter?.text =
            fragment.getString(R.string.eltelin_page_of_pages, (position + 1).toString(), items!!.size.toString())
    }
}
