/*
 * Shows the ImageItem list from the launch intent in a ViewPager2, opening at the page given by
 * key_start_index, and reports the last viewed page back to the caller. currentIndex carries the
 * state: the page callback writes it, instance state saves and restores it, and the back press
 * returns it under key_last_known_index with result code 101.
 */
package no.talvevex.obosapp.scenes.imageviewer

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import gallery.BaseGalleryActivity
import gallery.ImageAdapter
import gallery.ImageItem
import no.talvevex.obosapp.R

class ImageViewerActivity : BaseGalleryActivity() {
    /**
     * Last page the pager reported. It stays 0 when no image list arrives, because then no adapter
     * or callback is set up.
     */
    var currentIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image_viewer)
        val imageList = intent.getParcelableArrayListExtra<ImageItem>("key_images")
        val startIndex = intent.getIntExtra("key_start_index", 0)

        val viewPager = findViewById<ViewPager2>(R.id.pager)

        if (imageList != null) {
            val adapter = ImageAdapter()
            adapter.items = imageList
            adapter.notifyDataSetChanged()
            viewPager.adapter = adapter

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                }
            })

            // Passing false jumps straight to the start page without a scroll animation.
            viewPager.setCurrentItem(startIndex, false)
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent().apply {
            putExtra("key_last_known_index", currentIndex)
        }
        setResult(101, resultIntent)
        super.onBackPressed()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // This runs after onCreate, so a saved index overwrites the value currentIndex held when
        // creation finished.
        currentIndex = savedInstanceState.getInt("key_last_known_index")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("key_last_known_index", currentIndex)
        super.onSaveInstanceState(outState)
    }
}
