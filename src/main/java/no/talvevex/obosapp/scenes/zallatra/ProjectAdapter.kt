/*
 * Shows ImageItem entries in a RecyclerView: URLs load through AppUtils with Glide, and
 * placeholders load a fixed no-image drawable. getItemViewType maps Regular to 0 and anything else
 * to 1. onCreateViewHolder builds the matching holder, and onBindViewHolder casts it back based on
 * the item's type, so these three must stay in step. Both view types inflate the same layout.
 * Callers must notify the adapter after replacing items.
 */
package no.talvevex.obosapp.scenes.zallatra

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.obrafen.PositionClickListener
import app.obrafen.PositionSelectionListener
import no.talvevex.obosapp.R
import app.deeplink.AppUtils

class ProjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so a later change reaches only holders created after it.
     */
    var clickListener: PositionSelectionListener? = null
    var items: List<ImageItem> = emptyList()

    class ImageHolder(view: View, val listener: PositionSelectionListener?) :
        RecyclerView.ViewHolder(view)

    class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * For example, [Regular, Placeholder] gives types 0 and 1, which become an ImageHolder and a
     * PlaceholderHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is ImageItem.Regular) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ImageItem.Regular -> (holder as ImageHolder).let {
                it.itemView.run {
                    AppUtils.loadImage(
                        Glide.with(this),
                        item.imageUrl,
                        this.findViewById<ImageView>(R.id.image_item_view_image)!!,
                        R.drawable.placeholder
                    )
                    // The listener receives the holder and the position as bound here; a rebind
                    // replaces it.
                    setOnClickListener(PositionClickListener(it, position))
                }
            }

            is ImageItem.Placeholder -> (holder as PlaceholderHolder).let {
                it.itemView.run {
                    // Placeholders ignore any URL, and the non-null assertion requires the layout
                    // to contain image_item_view_image.
                    Glide.with(this).load(R.drawable.no_image)
                        .into(this.findViewById<ImageView>(R.id.image_item_view_image)!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) ImageHolder(
            AppUtils.inflateItem(
                R.layout.image_item_view,
                parent
            ), clickListener
        )
        else PlaceholderHolder(
            AppUtils.inflateItem(
                R.layout.image_item_view,
                parent
            )
        )
}
