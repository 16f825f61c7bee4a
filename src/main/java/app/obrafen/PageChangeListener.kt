/*
 * Keeps the carousel page counter in step with the pager. It shows the selected page as a
 * one-based position over the item count.
 */
package app.obrafen

import androidx.viewpager2.widget.ViewPager2
import app.bindings.ZallaTraBinding
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.ImageItem

class PageChangeListener(private val items: List<ImageItem>, private val fragment: ZallaTraFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(i: Int) {
        val binding = fragment.binding
        if (binding != null) {
            // For example, selecting page 0 of 5 items shows 1 and 5.
            binding.pageCounter.setText(fragment.getString(R.string.image_carousel_page_count_text, (i + 1).toString(), items.size.toString()))
        }
    }

}
