/*
 * Adapts a flat list of PreemptionListItem entries into three row kinds: preemption cards, year
 * labels and an empty-state panel. getItemViewType maps each item subtype to a number,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder chooses work by
 * holder class and then casts the item at the same position to the matching subtype. Assigning
 * items does not notify the RecyclerView by itself, so the caller must trigger a refresh after
 * replacing the list.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.resources.ContextColors
import databinding.EmptyStateBinding
import app.deeplink.AppUtils
import app.deeplink.LinkUtils.LinkSpan
import app.bindings.HousingAdItemBinding
import app.bindings.LabelRowBinding
import app.bindings.ViewFinder
import app.bindings.ItemInflater
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.BuildingType
import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.models.PriceType

class PreemptionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once per bind, so a callback assigned later reaches only cards bound after that.
     */
    var onItemClick: ((Preemption) -> Unit)? = null
    /**
     * Looked up at click time by both the empty-state button and the link span, so it may be set
     * after binding.
     */
    var onAddClick: (() -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null
    /**
     * Positions in this list drive both the view type and the casts in onBindViewHolder.
     */
    var items: List<PreemptionListItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * These numbers must match the branches in onCreateViewHolder. The sealed when is exhaustive,
     * so a new PreemptionListItem subtype will not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PreemptionListItem.Item -> 0
            is PreemptionListItem.YearHeader -> 1
            is PreemptionListItem.Empty -> 2
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0 or 1 falls to the empty-state branch.
        return when (viewType) {
            0 -> {
                val binding = HousingAdItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ItemViewHolder(binding)
            }
            1 -> {
                // Builds the binding by hand: label_text must exist in label_row, or the thrown
                // message names its resource.
                val view = ItemInflater.inflate(parent, R.layout.label_row, parent, false)
                val labelText = ViewFinder.findChildViewById(view, R.id.label_text) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label_text))
                val binding = LabelRowBinding(view as LinearLayout, labelText)
                YearHeaderViewHolder(binding)
            }
            else -> {
                val view = ItemInflater.inflate(parent, R.layout.empty_state, parent, false)
                // Tracks which child view was looked up last, for the error message
                var missingId = R.id.button
                val button = ViewFinder.findChildViewById(view, R.id.button) as Button?
                if (button != null) {
                    missingId = R.id.animation_view
                    val animationView = ViewFinder.findChildViewById(view, R.id.animation_view) as LottieAnimationView?
                    if (animationView != null) {
                        missingId = R.id.text
                        val text = ViewFinder.findChildViewById(view, R.id.text) as TextView?
                        if (text != null) {
                            val binding = EmptyStateBinding(view as LinearLayout, button, animationView, text)
                            return EmptyViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // The cast holds only while the view type chosen for this position produced this
                // holder class.
                val item = items[position] as PreemptionListItem.Item
                // Captured at bind, so a later change to onItemClick does not reach this row until
                // it is bound again.
                val clickListener = onItemClick
                val binding = holder.binding
                val context = holder.context
                val preemption = item.preemption

                binding.location.text = preemption.getLocation()
                binding.address.text = preemption.ad.address.readableStringShort

                val buildingTypeString = context.getString(preemption.ad.buildingType.stringRes)
                val areaString = AppUtils.formatDecimal(preemption.ad.area)
                val roomsString = context.getString(R.string.housing_ad_rooms, AppUtils.formatDecimal(preemption.ad.roomCount))
                // The details line is one format string filled with building type, formatted area
                // and a rooms phrase.
                binding.details.text = context.getString(R.string.housing_ad_details, buildingTypeString, areaString, roomsString)

                // Exhaustive over PriceType; the chosen label gets a colon appended.
                val priceTitle = when (preemption.ad.priceType) {
                    PriceType.FIXED -> AppUtils.appendColon(context.getString(R.string.housing_ad_price_fixed))
                    PriceType.ASKING -> AppUtils.appendColon(context.getString(R.string.housing_ad_price_asking))
                }
                binding.price.title = priceTitle
                binding.price.subTitle = AppUtils.formatPrice(preemption.ad.price)

                binding.debt.title = AppUtils.appendColon(context.getString(R.string.housing_ad_debt))
                binding.debt.subTitle = AppUtils.formatPrice(preemption.ad.debt)

                binding.seniority.title = AppUtils.appendColon(context.getString(R.string.housing_ad_seniority))
                // Three cases: not internal with no date gives the "none" text, not internal with
                // a date shows that date, and internal shows the internal text even if a date is
                // present.
                binding.seniority.subTitle = if (!preemption.status.seniorityInternal && preemption.status.seniority == null) {
                    context.getString(R.string.housing_ad_seniority_none)
                } else if (!preemption.status.seniorityInternal && preemption.status.seniority != null) {
                    AppUtils.formatLocalDate(preemption.status.seniority)
                } else {
                    context.getString(R.string.housing_ad_seniority_internal)
                }

                // Both branches set the colour because holders are reused; without restoring the
                // default, a recycled row would keep the passed-deadline colour.
                if (preemption.status.isAfterDeadline()) {
                    binding.deadline.text = context.getString(R.string.preemption_deadline_passed)
                    binding.deadline.color = context.getColor(R.color.preemption_deadline_passed)
                } else {
                    binding.deadline.text = context.getString(R.string.housing_ad_deadline) + " " + AppUtils.formatZonedDate(preemption.status.deadline)
                    binding.deadline.color = holder.defaultDeadlineColor
                }

                // Exhaustive over BuildingType; HIGHRISE and BLOCK share one icon, as do DETACH
                // and SMALL.
                val imageRes = when (preemption.ad.buildingType) {
                    BuildingType.HIGHRISE, BuildingType.BLOCK -> R.drawable.ic_block
                    BuildingType.TERRACEBLOCK -> R.drawable.ic_block_terrace
                    BuildingType.ROW -> R.drawable.ic_house_row
                    BuildingType.DETACH, BuildingType.SMALL -> R.drawable.ic_house_detached
                }
                binding.image.setImageResource(imageRes)

                // Replaced on every bind, so a recycled row reports the preemption it now shows.
                holder.itemView.setOnClickListener { clickListener?.invoke(item.preemption) }
            }
            is YearHeaderViewHolder -> {
                val item = items[position] as PreemptionListItem.YearHeader
                with(holder.binding) {
                    contentText.setText(item.yearString)
                }
            }
            is EmptyViewHolder -> {
                val item = items[position] as PreemptionListItem.Empty
                with(holder.binding) {
                    val context = holder.itemView.context

                    @ColorInt val spanColor = ContextColors.getColor(context, R.color.obos_green)
                    // Both cases use the same format string; only the middle argument changes with
                    // the active flag.
                    val textString = if (item.active) {
                        context.getString(
                            R.string.preemption_empty_state_first_line,
                            context.getString(R.string.preemption_empty_state_add_new_active),
                            context.getString(R.string.preemption_empty_state_add)
                        )
                    } else {
                        context.getString(
                            R.string.preemption_empty_state_first_line,
                            context.getString(R.string.preemption_empty_state_add_new_inactive),
                            context.getString(R.string.preemption_empty_state_add)
                        )
                    }

                    button.setOnClickListener { onAddClick?.invoke() }
                    // The same add text is passed into the format above, so it can be found again
                    // in the result.
                    val linkText = context.getString(R.string.preemption_empty_state_add)
                    val spannable = SpannableString(textString)
                    // The span covers the first occurrence of the add text. For example, text "Tap
                    // Add" with link "Add" gives start 4 and end 7.
                    val linkStart = textString.indexOf(linkText)
                    val linkEnd = linkText.length + linkStart
                    spannable.setSpan(LinkSpan({ onAddClick?.invoke() }, spanColor), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Both the button and the link span run onAddClick.
                    animationView.setAnimation(R.raw.intro)

                    text.text = spannable
                    // Without LinkMovementMethod the TextView does not pass taps to the LinkSpan.
                    text.movementMethod = LinkMovementMethod.getInstance()
                }

            }

        }
    }

    inner class ItemViewHolder(val binding: HousingAdItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the inflated root, so string and colour lookups use the parent's context.
         */
        val context: Context = binding.root.context

        /**
         * The deadline colour the row had when created, restored when the deadline has not passed.
         */
        val defaultDeadlineColor = binding.deadline.color
    }

    inner class YearHeaderViewHolder(val binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.root)

    inner class EmptyViewHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root)
}
