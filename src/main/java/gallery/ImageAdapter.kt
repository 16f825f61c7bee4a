/*
 * Shows a list of image URLs in a RecyclerView, one slide per item. Every row uses the same view
 * type and the item_image_slide layout, and binding finds the ImageView by id and passes the URL,
 * the view's Glide request manager and a placeholder drawable to loadImage.
 */
package gallery

import app.deeplink.AppUtils.inflateItem
import app.deeplink.AppUtils.loadImage
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter reads this list directly and sends no change notifications when it is replaced
     * or edited.
     */
    @JvmField
    var items: ArrayList<ImageItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflated = inflateItem(R.layout.item_image_slide, parent)
        return ImageViewHolder(inflated)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        val viewHolder = holder as ImageViewHolder
        val item = items[position]
        val view = viewHolder.itemView
        val glide = Glide.with(view)
        val image = view.findViewById<View>(R.id.image)!! as ImageView
        loadImage(glide, item.imageUrl, image, R.drawable.placeholder_image)
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
