/*
 * Shows housing ads in a RecyclerView: a regular ad gets a picture chosen by building type and a
 * short address, and a no-item entry gets a fixed card with a link and a button that opens an ads
 * web page. getItemViewType maps each item to 0 or 1, onCreateViewHolder turns that number into a
 * holder class, and onBindViewHolder casts the item back by holder class, so these three must stay
 * in step. The owner replaces items and notifies the adapter itself, and taps on an ad go to the
 * listener given at construction.
 */
package no.talvevex.obosapp.scenes.preemption

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.components.ButtonType
import app.deeplink.inflateItem
import app.deeplink.show
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.LinkItemBinding
import no.talvevex.obosapp.models.BuildingType
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem

class HousingAdAdapter(private val listener: OnAdClickListener) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Setting this does not notify the adapter, so the caller must call a notify method
     * afterwards, as the fragment does with notifyDataSetChanged.
     */
    var items: List<HousingAdListItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // 1 is what getItemViewType returns for NoItem; any other number, such as 0 for
            // Regular, gets the ad layout.
            1 -> {
                val binding = LinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinkViewHolder(binding)
            }

            else -> {
                val view: View = inflateItem(R.layout.housingad_item, parent)
                RegularViewHolder(view, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is RegularViewHolder -> {
                // This cast holds only because RegularViewHolder is created just for view type 0,
                // which is given only to Regular items; changing that mapping makes it throw.
                val regular = item as HousingAdListItem.Regular
                with(holder.itemView) {
                    val housingAdImage = findViewById<ImageView?>(R.id.housingad_image)
                    val preview = regular.housingAdPreview
                    if (housingAdImage != null) {
                        // The when has no else branch, so a new BuildingType value will not
                        // compile until it gets a drawable here; HIGHRISE and BLOCK, for example,
                        // share one picture.
                        val image = when (preview.buildingType) {
                            BuildingType.DETACH,
                            BuildingType.SMALL -> R.drawable.housingad_house

                            BuildingType.HIGHRISE,
                            BuildingType.BLOCK -> R.drawable.housingad_block

                            BuildingType.TERRACEBLOCK -> R.drawable.housingad_terraceblock

                            BuildingType.ROW ->
                                R.drawable.housingad_row
                        }
                        housingAdImage.setImageResource(image)
                    }

                    findViewById<TextView?>(R.id.housingad_address)?.apply {
                        text = preview.address.readableStringShort
                    }

                    // Set on every bind, so a recycled row reports the preview it shows now, not
                    // the one it was first bound to.
                    setOnClickListener { holder.listener.onAdClick(preview) }
                }
            }

            is LinkViewHolder -> {
                with(holder.binding) {
                    with(holder.itemView) {
                        title.text = context.getString(R.string.bridedex_readmores)
                        description.text = context.getString(R.string.bridedex_readmores_description)
                        with(link) {
                            text = holder.itemView.context.getString(R.string.obosonline)
                            show()
                        }
                        with(button) {
                            type = ButtonType.LINK
                            text = holder.itemView.context.getString(R.string.toadvertisements)
                            modifier = Modifier.padding(top = 16.dp)
                            // The URL is the ads link string resource with PreemptionAds.OBOSPath
                            // appended, opened by whichever app handles ACTION_VIEW.
                            onClick = fun () {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(context.getString(R.string.obosonline_adlink)
                                                + PreemptionAds.OBOSPath)
                                    )
                                )
                            }
                            show()
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Used as an expression without an else branch, so the compiler requires these two
        // branches to cover every HousingAdListItem subtype.
        return when (item) {
            is HousingAdListItem.Regular -> 0
            is HousingAdListItem.NoItem -> 1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnAdClickListener {
        fun onAdClick(housingAdPreview: HousingAdPreview)
    }

    class RegularViewHolder(itemView: View, val listener: OnAdClickListener) : ViewHolder(itemView)
    class LinkViewHolder(val binding: LinkItemBinding) : ViewHolder(binding.root)
}
