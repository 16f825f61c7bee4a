/*
 * Serves as a one-argument callback whose meaning depends on kind. Kind 0 returns a string
 * resource, kind 1 applies a property project to the view model, and other kinds fill an image
 * detail fragment's pager from a list of image items. Only kind 0 returns a useful value; the
 * others return Unit.
 */
package app.address

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.scenes.zallatra.ProjectAdapter
import no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel
import no.talvevex.obosapp.scenes.zallatra.ImageItem
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import app.eltelin.PageCounterListener
import app.ui.listeners2.DepthPageTransformer
import gallery.ImageItem as GalleryImageItem

/**
 * target's type must match kind: a Context for 0, a ZallaTraViewModel for 1, and a
 * ElteLinDetailFragment otherwise.
 */
internal final class ProjectSelectionHandler : (Any?) -> Any? {
    final val kind: Int
    final val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val context: Context = this.target as Context
                // The argument is ignored, so every call returns the same string.
                context.getString(2131951864)
            }
            1 -> {
                val project: PropertyProject = value as PropertyProject
                (this.target as ZallaTraViewModel).applyProject(project)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items: List<ImageItem>? = value as List<ImageItem>?
                val fragment: ElteLinDetailFragment = this.target as ElteLinDetailFragment
                // The list must not be null, or !! throws before any state changes. Only Regular
                // items reach the fragment's gallery list, while the pager adapter receives the
                // full list.
                val regularImages: List<GalleryImageItem> = items!!
                    .filterIsInstance<ImageItem.Regular>()
                    .map { GalleryImageItem(it.imageUrl) }
                fragment.imageItems = ArrayList(regularImages)
                val imagePager: ViewPager2? = fragment.binding?.imagePager
                // With no binding or pager, this step is skipped and the later safe calls do
                // nothing, so only imageItems is updated.
                if (imagePager != null) {
                    val adapter = ProjectAdapter()
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                    // The fragment receives item clicks from the adapter.
                    adapter.clickListener = fragment
                    imagePager.adapter = adapter
                }
                fragment.binding?.imagePager?.setPageTransformer(DepthPageTransformer())
                // Example: if there are three items and two are Regular, imageItems holds two
                // entries, while the adapter and the page counter work on all three.
                val pageCounterListener = PageCounterListener(fragment, items)
                fragment.binding?.imagePager?.registerOnPageChangeCallback(pageCounterListener)
                Unit
            }
        }
    }
}
