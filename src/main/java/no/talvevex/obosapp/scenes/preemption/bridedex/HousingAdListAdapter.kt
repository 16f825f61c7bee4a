/*
 * Shows a list that holds either housing ad preview rows or a single placeholder row for an empty
 * result. getItemViewType maps each item's sealed subtype to a view type constant,
 * onCreateViewHolder inflates the matching binding for that constant, and onBindViewHolder fills
 * the holder from the item at the same position. The OnAdClickListener given to the constructor is
 * passed into every RegularViewHolder, and each bound row reports taps on its ad through it.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import android.annotation.SuppressLint
import android.content.Context
import app.bindings.HousingAdItemBinding
import app.bindings.NoItemBinding
import app.deeplink.AppUtils.appendColon
import app.deeplink.AppUtils.formatDecimal
import app.deeplink.AppUtils.formatLocalDate
import app.deeplink.AppUtils.formatPrice
import app.deeplink.AppUtils.formatZonedDate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.airbnb.lottie.LottieAnimationView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.BuildingType
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.models.PriceType
import app.util.CollectionUtils

class HousingAdListAdapter(private val onAdClickListener: OnAdClickListener) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Replaced as a whole from outside; the default setter calls no notify method, so whoever
     * assigns a new list must refresh the adapter afterwards.
     */
    var items: List<HousingAdListItem> = CollectionUtils.EMPTY;

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when covers every HousingAdListItem subtype, so adding a new subtype will not compile
     * until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position];
        return when (item) {
            is HousingAdListItem.Regular -> VIEWTYPE_HOUSING_AD
            is HousingAdListItem.NoItem -> VIEWTYPE_NO_ITEM
        }
    }

    /**
     * Binding branches on the holder's class, not on the item, so it relies on getItemViewType and
     * onCreateViewHolder pairing Regular with RegularViewHolder and NoItem with NoItemViewHolder;
     * a mismatch makes the casts below throw ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position];
        if (holder is RegularViewHolder) {
            @SuppressLint("StringFormatInvalid")
            fun bindHousingAd(context: Context, housingAdPreview: HousingAdPreview, binding: HousingAdItemBinding) {
                binding.apply {
                    location.text = housingAdPreview.location

                    val shortAddress =
                        housingAdPreview.address.readableStringShort;
                    address.text = shortAddress

                    val propertyType = context.getString(housingAdPreview.buildingType.stringRes)
                    val area = formatDecimal(housingAdPreview.area);
                    val roomCountString = formatDecimal(housingAdPreview.roomCount)
                    // The room count phrase is built first and then passed as the third argument
                    // to the combined details string.
                    val roomCount = context.getString(
                        R.string.housingad_room_count, roomCountString
                    )

                    // The format resource must accept three arguments in this order: building type
                    // label, formatted area, room count phrase.
                    details.text = context.getString(
                        R.string.housingad_property_type_room_count_area,
                        propertyType,
                        area,
                        roomCount
                    )

                    price.apply {
                        // The when covers every PriceType, so the label is always either the fixed
                        // price text or the asking price text.
                        val priceLabel = appendColon(
                            when (housingAdPreview.priceType) {
                                PriceType.FIXED -> context.getString(R.string.ad_price_type_fixed)
                                PriceType.ASKING -> context.getString(R.string.ad_price_type_asking)
                            }
                        )
                        title = (priceLabel)
                        subTitle = (formatPrice(housingAdPreview.price))
                    }

                    debt.apply {
                        val debtLabel = appendColon(context.getString(R.string.ad_debt))
                        title = (debtLabel)
                        subTitle = (formatPrice(housingAdPreview.debt))
                    }
                    seniority.apply {
                        val seniorityLabel = appendColon(context.getString(R.string.ad_seniority))
                        title = (seniorityLabel)

                        // Three cases: not internal and no date gives the no-seniority text, not
                        // internal with a date gives that date formatted, and any other
                        // seniorityInternal value gives the internal text even when a date is
                        // present.
                        val seniorityString = when {
                            housingAdPreview.seniorityInternal == false && housingAdPreview.seniority == null -> context.getString(
                                R.string.ad_no_seniority
                            )
                            housingAdPreview.seniorityInternal == false && housingAdPreview.seniority != null -> formatLocalDate(
                                housingAdPreview.seniority
                            )
                            else -> context.getString(R.string.ad_internal_seniority)
                        }

                        subTitle = (seniorityString)
                    }

                    housingAdPreview.deadline?.let {
                        // Recycled views may have been hidden by an ad without a deadline
                        deadline.visibility = View.VISIBLE
                        deadline.text =
                            (context.getString(R.string.ad_deadline_hint) + " " + formatZonedDate(it))
                    } ?: run {
                        // GONE rather than INVISIBLE, so the row does not keep empty space for a
                        // missing deadline.
                        deadline.visibility = View.GONE
                    }

                    // HIGHRISE reuses the block icon and SMALL reuses the detached icon; the when
                    // covers every BuildingType, so a new type needs a drawable here.
                    image.setImageResource(
                        when (housingAdPreview.buildingType) {
                            BuildingType.BLOCK -> R.drawable.ic_block
                            BuildingType.TERRACEBLOCK -> R.drawable.ic_terrace_block
                            BuildingType.ROW -> R.drawable.ic_row
                            BuildingType.HIGHRISE -> R.drawable.ic_block
                            BuildingType.DETACH -> R.drawable.ic_detach
                            BuildingType.SMALL -> R.drawable.ic_detach
                        }
                    )

                    // The listener is set again on each bind, so a tap reports the ad currently
                    // shown in this recycled holder.
                    root.setOnClickListener { _ ->
                        holder.onAdClickListener.onAdClick(housingAdPreview)
                    }
                }
            }

            holder.apply {
                val context = itemView.context
                // The cast relies on the view type pairing; it shadows the outer item with the
                // Regular type.
                val item = item as HousingAdListItem.Regular;
                bindHousingAd(context, item.housingAdPreview, binding)
            }
        } else if (holder is NoItemViewHolder) {
            holder.apply {
                // Same pairing rule as above: a NoItem row is only ever bound to a
                // NoItemViewHolder.
                val item = item as HousingAdListItem.NoItem;

                binding.apply {
                    // The Lottie cast requires animationView to be a LottieAnimationView.
                    // Otherwise it throws ClassCastException. The animation is set only in the
                    // filter case.
                    tvLoading.text = if (item.emptyAfterFilter) {
                        (animationView as LottieAnimationView).setAnimation(
                            R.raw.lottie_no_data
                        );

                        itemView.context.getString(R.string.filter_no_data)
                    } else {
                        itemView.context.getString(R.string.no_data);
                    }
                }
            }
        }
    }

    /**
     * Any view type other than VIEWTYPE_NO_ITEM gets a regular holder, so VIEWTYPE_HOUSING_AD
     * works only as the fallback branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEWTYPE_NO_ITEM -> NoItemViewHolder(
                NoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> RegularViewHolder(
                HousingAdItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onAdClickListener
            )
        }
    }

    /**
     * Keeps the listener so the bind helper can reach it through the holder.
     */
    class RegularViewHolder(
        val binding: HousingAdItemBinding, val onAdClickListener: OnAdClickListener
    ) : ViewHolder(binding.root)

    class NoItemViewHolder(val binding: NoItemBinding) : ViewHolder(binding.root)

    /**
     * Called with the preview of the row that was tapped.
     */
    interface OnAdClickListener {
        fun onAdClick(housingAdPreview: HousingAdPreview);
    }

    companion object {
        /**
         * The values only need to be distinct: getItemViewType returns them and onCreateViewHolder
         * compares against them.
         */
        val VIEWTYPE_HOUSING_AD = 0;
        val VIEWTYPE_NO_ITEM = 1;
    }
}
