/*
 * Renders a sales-assignment list with three kinds of rows: a loading animation, a preview card
 * per unit, and a header counting matches. getItemViewType maps each ListItem to 0, 1 or 2, and
 * onCreateViewHolder and onBindViewHolder branch on those same codes, so all three must change
 * together. Each preview card builds its own nested attribute list. Card clicks go to the
 * OnAttributePairSelectListener that was captured when the card's holder was created. The header
 * picks one of four messages from the filtered and total counts, and in two of them it bolds a
 * count inside the text.
 */
package app.priceinfo

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.bindings.NoItemBinding
import app.bindings.ElteLinPreviewBinding
import app.bindings.TextRowBinding
import app.deeplink.formatDateTimeNo
import app.deeplink.formatDayMonth
import app.obrafen.ListItem
import app.bindings.ItemInflater
import app.bindings.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import no.talvevex.obosapp.R

internal class ElteLinPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for the item count, because reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<ListItem>
    /**
     * Read only when a preview holder is created, so it must be set before the list first lays
     * out; holders created earlier keep the value they captured.
     */
    var listener: OnAttributePairSelectListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when has no else, so a new ListItem subtype will not compile until it gets a code here,
     * and that code also needs a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.Empty -> 0
            is ListItem.Regular -> 1
            is ListItem.NumMatchesHeader -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ListItem.Regular) {
            val previewHolder = holder as PreviewViewHolder
            val regularItem = item as ListItem.Regular
            val dto = regularItem.elteLinPreview
            // A pre-sale start date takes precedence. With both dates set, the badge shows the
            // start date; with neither, it is hidden.
            val badgeText = when {
                dto.salesCardDto?.preSaleStartDate != null ->  {
                    previewHolder.itemView.context.getString(
                        R.string.housing_project_card_badge_sales_start,
                        dto.salesCardDto?.preSaleStartDate?.formatDateTimeNo()
                    )
                }
                dto.salesCardDto?.preSaleDeadlineDate != null -> {
                    // The deadline badge fills two placeholders: the R.string.time text and the
                    // deadline formatted by formatDayMonth.
                    previewHolder.itemView.context.getString(
                        R.string.housing_project_card_badge_deadline,
                        previewHolder.itemView.context.getString(R.string.time),
                        dto.salesCardDto?.preSaleDeadlineDate?.formatDayMonth()
                    )
                }
                else -> null
            }
            val binding = previewHolder.binding
            // Both branches set visibility explicitly, since a recycled card may still show an
            // earlier unit's badge.
            if (badgeText != null) {
                binding.tvElteLinBomb.text = badgeText
                binding.tvElteLinBomb.isVisible = true
            } else {
                binding.tvElteLinBomb.isGone = true
            }

            // A null unit number clears the view's text.
            binding.unitNumberText.text = dto.unitNumber

            // A new attribute adapter and Flexbox layout manager are created on every bind. The
            // empty list satisfies the lateinit items until the real attributes are assigned
            // below.
            val adapter = HousingUnitAttributeAdapter().apply {
                items = emptyList()
            }
            // Row direction with wrapping places the attribute chips left to right, packed at the
            // start, and continues on a new line when a row is full.
            val layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                flexWrap = FlexWrap.WRAP
            }

            binding.attributesList.apply {
                this.adapter = adapter.apply {
                    items = regularItem.attributes
                    notifyDataSetChanged()
                }

                this.layoutManager = layoutManager
                // Nested scrolling is off so the inner list does not scroll separately from the
                // outer one; suppressLayout(true) then defers its later layout requests.
                isNestedScrollingEnabled = false
                suppressLayout(true)
            }

            // The lambda captures this bind's dto, so a recycled card reports the id and unit
            // number it currently shows.
            binding.root.setOnClickListener {
                previewHolder.listener?.onAttributePairSelected(dto.id, dto.unitNumber)
            }
        } else if (item is ListItem.Empty) {
            val loadingViewHolder = holder as LoadingViewHolder
            loadingViewHolder.binding.animationView.setAnimation(R.raw.loading_animation)
        } else if (item is ListItem.NumMatchesHeader) {
            val textViewHolder = holder as TextViewHolder
            val headerItem = item as ListItem.NumMatchesHeader
            val numMatches = headerItem.numberOfFilteredMatches
            val totalNumMatches = headerItem.numberOfAppsTotal
            // Example: 12 of 12 takes this branch and bolds the total. 0 of 12 takes the next
            // branch, and 0 of 0 or 5 of 0 the one after. 3 of 12, or any case with a null total,
            // falls to the last.
            if (numMatches == totalNumMatches && totalNumMatches != null && totalNumMatches > 0) {
                // The count is formatted through the ellipsis string, and that formatted piece is
                // what gets searched for and bolded in the full message.
                val ellipsisText = textViewHolder.itemView.context.getString(R.string.ellipsis, totalNumMatches.toString())
                val text = textViewHolder.itemView.context.getString(
                    R.string.housing_project_page_numbers_good_matches,
                    totalNumMatches.toString()
                )
                // Stays empty when the highlighted part is not found in the text
                var spannable: CharSequence? = null
                if (text.indexOf(ellipsisText) >= 0) {
                    val spannableText = SpannableStringBuilder(text)
                    spannable = spannableText
                    // Only the first occurrence is styled, and the span covers exactly the
                    // formatted count, from start up to but not including end.
                    val start = text.indexOf(ellipsisText)
                    val end = start + ellipsisText.length
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableText.setSpan(
                        RelativeSizeSpan(1.0f),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textViewHolder.binding.contentText.text = spannable
            } else if (numMatches == 0 && totalNumMatches != null && totalNumMatches > 0) {
                textViewHolder.binding.contentText.text = textViewHolder.itemView.context.getString(
                    R.string.housing_project_page_no_good_matches_change_filters_or_search
                )
            } else if (totalNumMatches != null && totalNumMatches == 0) {
                textViewHolder.binding.contentText.text = textViewHolder.itemView.context.getString(R.string.housing_project_page_no_apps_in_obos)
            } else {
                // Covers partial matches and a null total. The x-of-y text takes both counts, and
                // the filtered count's ellipsis form is the part bolded.
                val fullText = textViewHolder.itemView.context.getString(
                    R.string.housing_project_page_numbers_x_of_y_match,
                    numMatches?.toString(),
                    totalNumMatches?.toString()
                )
                // Despite its name this is a plain String: the piece to find inside fullText and
                // to style.
                val spannableText = textViewHolder.itemView.context.getString(
                    R.string.ellipsis,
                    numMatches?.toString()
                )
                var spannable: CharSequence? = null
                if (fullText.indexOf(spannableText) >= 0) {
                    spannable = SpannableStringBuilder(fullText)
                    val start = fullText.indexOf(spannableText)
                    val end = start + spannableText.length
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        RelativeSizeSpan(1.0f),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textViewHolder.binding.contentText.text = spannable
            }
        }
    }

    /**
     * viewType 0 gives the loading holder and 2 gives the count header; anything else, which in
     * practice is 1, gives a preview card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            LoadingViewHolder(NoItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else if (viewType != 2) {
            val view = ItemInflater.inflate(parent, R.layout.item_sales_assignment_preview, parent, false)
            // Holds the id of the first required child view that is missing
            var missingId = R.id.card_content
            // Each lookup sets missingId to the view it is about to check first, so a failed check
            // leaves the exception below naming exactly that view.
            if ((ViewFinder.findChildView(view, R.id.card_content) as ConstraintLayout?) != null) {
                // The inflated root itself is the card. The binding keeps the card, the attribute
                // list, the badge and the unit number, while image_preview, layout_info and
                // tv_unit are only checked for presence.
                val card = view as CardView
                missingId = R.id.image_preview
                if ((ViewFinder.findChildView(view, R.id.image_preview) as ImageView?) != null) {
                    missingId = R.id.layout_info
                    if ((ViewFinder.findChildView(view, R.id.layout_info) as ConstraintLayout?) != null) {
                        missingId = R.id.rv_attributes
                        val attributesList = ViewFinder.findChildView(view, R.id.rv_attributes) as RecyclerView?
                        if (attributesList != null) {
                            missingId = R.id.tv_sales_assignment_bomb
                            val bombText = ViewFinder.findChildView(view, R.id.tv_sales_assignment_bomb) as TextView?
                            if (bombText != null) {
                                missingId = R.id.tv_unit
                                if ((ViewFinder.findChildView(view, R.id.tv_unit) as TextView?) != null) {
                                    missingId = R.id.tv_unit_number
                                    val unitNumberText = ViewFinder.findChildView(view, R.id.tv_unit_number) as TextView?
                                    if (unitNumberText != null) {
                                        return PreviewViewHolder(
                                            ElteLinPreviewBinding(card, attributesList, bombText, unitNumberText),
                                            listener
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns missingId into a
            // readable resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            val view = ItemInflater.inflate(parent, R.layout.item_sales_assignment_count, parent, false)
            // The header layout needs only tv_label, and its absence throws the same kind of error
            // as a broken card layout.
            val labelText = ViewFinder.findChildView(view, R.id.tv_label) as TextView?
            if (labelText == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_label))
            }
            // The header's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            TextViewHolder(TextRowBinding(layout, labelText))
        }
    }

    internal inner class PreviewViewHolder(val binding: ElteLinPreviewBinding, val listener: OnAttributePairSelectListener?) : RecyclerView.ViewHolder(binding.root)

    private inner class LoadingViewHolder(val binding: NoItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class TextViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)
}
