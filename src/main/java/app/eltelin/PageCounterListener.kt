package app.eltelin

import androidx.viewpager2.widget.ViewPager2
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.ImageItem
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment

/**
 * Keeps the gallery's page counter ("2 of 5") in step with the page shown.
 */
class PageCounterListener(
    val fragment: ElteLinDetailFragment,
    val items: List<ImageItem>
): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Position 0 shows as page 1; a null binding skips the update.
        fragment.binding?.pageCounter?.text =
            fragment.getString(R.string.eltelin_page_of_pages, (position + 1).toString(), items.size.toString())
    }
}
