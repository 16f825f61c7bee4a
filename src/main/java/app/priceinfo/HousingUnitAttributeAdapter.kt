/*
 * Binds a flat list of attribute chips, each shown as a name and a value in one
 * HousingUnitAttributeView. Regular items take their name from a string resource and show their
 * text unchanged. Construction completions get a fixed name and a value assembled from the
 * completion type. There is a single view type, so every holder is an AttributeViewHolder.
 */
package app.priceinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.HousingAttributesBinding
import app.bindings.ItemInflater
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.ConstructionCompletionType
import no.talvevex.obosapp.views.HousingUnitAttributeView

internal class HousingUnitAttributeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the list is attached; ElteLinPreviewAdapter assigns an empty list
     * first.
     */
    lateinit var items: List<AttributeItem>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attributeHolder = holder as AttributeViewHolder
        val item = items[position]
        if (item is AttributeItem.Regular) {
            attributeHolder.binding.rooms.attributeName = attributeHolder.itemView.context.getString(item.title)
            attributeHolder.binding.rooms.attributeValue = item.attribute
        } else if (item is AttributeItem.ConstructionCompletion) {
            attributeHolder.binding.rooms.attributeName = attributeHolder.itemView.context.getString(R.string.building_completion)
            val value = item.constructionCompletionType
            // The when is an expression with no else, so a new completion type must get a branch
            // here before this compiles.
            val completionDate = when (value) {
                is ConstructionCompletionType.MoveInReady -> {
                    attributeHolder.itemView.context.getString(R.string.immediate_move_in_ready)
                }
                is ConstructionCompletionType.Season -> {
                    // A missing year leaves a trailing space, so a season with no year becomes its
                    // label followed by one space.
                    attributeHolder.itemView.context.getString(value.value) + " " + value.year.orEmpty()
                }
                is ConstructionCompletionType.Month -> {
                    // Unlike Season, the month value is shown as given rather than looked up as a
                    // string resource.
                    value.value + " " + value.year.orEmpty()
                }
                is ConstructionCompletionType.Year -> {
                    value.value
                }
            }
            attributeHolder.binding.rooms.attributeValue = completionDate
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemInflater.inflate(parent, R.layout.item_housing_attribute, parent, false)
        // A null root throws with the message rootView, and a non-null root must be a
        // HousingUnitAttributeView for the cast below.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val attributeView = view as HousingUnitAttributeView
        // The same view fills both binding fields, and the area field becomes the holder's item
        // view.
        return AttributeViewHolder(HousingAttributesBinding(attributeView, attributeView))
    }

    private inner class AttributeViewHolder(val binding: HousingAttributesBinding) : RecyclerView.ViewHolder(binding.area)
}
