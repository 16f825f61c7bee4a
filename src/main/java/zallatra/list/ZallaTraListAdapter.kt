/*
 * Binds a list of ProjectListItem values to three row kinds: project cards, a header counting
 * matches, and a loading row. items, listener and remoteConfig must be assigned before the adapter
 * is displayed. getItemViewType maps each item to a code, onCreateViewHolder turns that code into
 * a holder, and onBindViewHolder fills the holder. Project card holders capture listener and
 * remoteConfig when they are created, so later changes to those adapter fields reach only holders
 * made afterwards. Because rows are recycled, each bind sets text and visibility in every branch
 * instead of relying on layout defaults.
 */
package zallatra.list

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bindings.NoItemBinding
import app.bindings.NumMatchesHeaderBinding
import app.bindings.RegularItemBinding
import app.deeplink.AppUtils
import app.deeplink.LinkUtils
import app.deeplink.hide
import app.talvavio.ProjectListItem
import app.talvavio.LabelStatus
import app.talvavio.SaleStatus
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.PurchaseModel
import no.talvevex.obosapp.models.zallatra.ConstructionCompletionType
import projectlist.HousingProjectListener

internal class ZallaTraListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView first asks for the item count, or the lateinit
     * access throws.
     */
    lateinit var items: List<ProjectListItem>
    var listener: HousingProjectListener? = null
    /**
     * Read only when a project card holder is created, where it supplies the image transform
     * strings.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else, so a new ProjectListItem subtype needs a branch here and a code in
     * onCreateViewHolder. There, any code other than 1 or 3, including 2, becomes a
     * LoadingViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProjectListItem.Empty -> 2
        is ProjectListItem.Regular -> 1
        is ProjectListItem.NumMatchesHeader -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentElement = items[position]
        when (holder) {
            is RegularItemViewHolder -> {
                // The cast holds because only Regular items get view type 1, and type 1 is the
                // only code that produces a RegularItemViewHolder.
                currentElement as ProjectListItem.Regular
                holder.binding.apply {
                    root.clipToOutline = true
                    val preview = currentElement.projectPreview
                    // With a region the title reads name, en dash, region; otherwise it is just
                    // the name.
                    val projectName = when {
                        preview.getReadableRegionText() != null -> "${preview.name} – ${preview.getReadableRegionText()}"
                        else -> preview.name
                    }
                    tvZallaTraListItemName.text = projectName
                    val completionAt = preview.constructionCompletion
                    val completionType = completionAt?.constructionCompletionType
                    tvZallaTraListItemMovingInfo.apply {
                        // A known completion type gives a move-in estimate first. Otherwise a
                        // ComingForSale status gives the coming-sale text, and otherwise the line
                        // is hidden.
                        if (completionType != null && completionAt != null) {
                            // Season values are string resources, so they are resolved first.
                            // Season and Month append the year, or nothing when year is null,
                            // which leaves a trailing space. The result is then lowercased with
                            // the default locale. Year is passed to the template unchanged.
                            text = when (completionType) {
                                is ConstructionCompletionType.MoveInReady -> holder.itemView.context.getString(R.string.move_in_ready)
                                is ConstructionCompletionType.Year -> holder.itemView.context.getString(
                                    R.string.move_in_time_estimate_placeholder,
                                    completionType.value
                                )
                                is ConstructionCompletionType.Season -> holder.itemView.context.getString(
                                    R.string.move_in_time_estimate_placeholder,
                                    holder.itemView.context.getString(completionType.value)
                                        .plus(" ")
                                        .plus(completionType.year.orEmpty())
                                        .lowercase(Locale.getDefault())
                                )
                                is ConstructionCompletionType.Month -> holder.itemView.context.getString(
                                    R.string.move_in_time_estimate_placeholder,
                                    completionType.value
                                        .plus(" ")
                                        .plus(completionType.year.orEmpty())
                                        .lowercase(Locale.getDefault())
                                )
                            }
                            visibility = View.VISIBLE
                        } else if (preview.status == "ComingForSale") {
                            text = holder.itemView.context.getString(R.string.coming_sale)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    tvZallaTraListItemBomb.apply {
                        // With no labelStatus the label view is hidden; otherwise its text is
                        // chosen by sale status.
                        currentElement.labelStatus?.let { labelStatus ->
                            val regularLabel = when (labelStatus) {
                                is LabelStatus.Regular -> labelStatus
                            }
                            // Available and Completed fill the same template with a status word
                            // and the label date. PreSale without startDate does the same with its
                            // no-date word; with a startDate it uses its own template holding only
                            // that date.
                            val label = when (val type = regularLabel.type) {
                                is SaleStatus.Available -> holder.itemView.context.getString(
                                    R.string.bomb_sale_status_template,
                                    holder.itemView.context.getString(R.string.available),
                                    regularLabel.date
                                )
                                is SaleStatus.PreSale -> if (type.startDate == null) {
                                    holder.itemView.context.getString(
                                        R.string.bomb_sale_status_template,
                                        holder.itemView.context.getString(R.string.bomb_presale_no_date),
                                        regularLabel.date

                                    )
                                } else {
                                    holder.itemView.context.getString(
                                        R.string.bomb_presale_status_template,
                                        type.startDate
                                    )
                                }
                                is SaleStatus.Completed -> holder.itemView.context.getString(
                                    R.string.bomb_sale_status_template,
                                    holder.itemView.context.getString(R.string.bomb_completed),
                                    regularLabel.date
                                )
                            }
                            tvZallaTraListItemBombText.text = label
                            clipToOutline = true
                            visibility = View.VISIBLE
                        } ?: run {
                            visibility = View.GONE
                        }
                    }
                    val priceFrom = holder.itemView.context.getString(R.string.price_from_json_field)
                    val unitsForSaleDetails = preview.unitsForSaleDetails
                    // numFrom is null when there are no sale details or no totalPrice, and then
                    // the price line is hidden. Otherwise the line shows the formatted minimum
                    // after the localized price-from prefix.
                    val numFrom = unitsForSaleDetails?.totalPrice?.let { AppUtils.formatPrice(it.min) }
                    tvZallaTraListItemPrice.apply {
                        numFrom?.let { amount ->
                            visibility = View.VISIBLE
                            text = "$priceFrom: $amount"
                        } ?: run {
                            visibility = View.GONE
                        }
                    }
                    val unitsForSale = unitsForSaleDetails?.total
                    tvZallaTraListItemNumberOfAppartments.apply {
                        // The total decides only visibility here; in the filtered-count branch the
                        // numbers come from list sizes instead.
                        unitsForSale?.toInt()?.let { numUnits ->
                            text = when {
                                // The plain count is used only when the item has no filtered
                                // projects and every preview has a filtered assignment, judged by
                                // equal sizes. For example, 3 assignments for 10 previews gives
                                // the 3-of-10 wording instead.
                                !currentElement.hasFilteredProjects
                                        && preview.filteredSalesAssignments != null
                                        && preview.elteLinPreviews.size == preview.filteredSalesAssignments?.size
                                -> when (numUnits) {
                                    // Zero and one use their own capitalized strings; two or more
                                    // go through the num_units template with the number.
                                    0 -> holder.itemView.context.getString(R.string.empty).replaceFirstChar { it.titlecase(Locale.getDefault()) }
                                    1 -> holder.itemView.context.getString(R.string.num_unit).replaceFirstChar { it.titlecase(Locale.getDefault()) }
                                    else -> holder.itemView.context.getString(R.string.num_units,
                                        numUnits.toString()
                                    )
                                }
                                else -> holder.itemView.context.getString(R.string.filtered_num_units_of_total_plural,
                                    preview.filteredSalesAssignments?.size?.toString(),
                                    preview.elteLinPreviews.size.toString()
                                )
                            }
                            visibility = View.VISIBLE
                        } ?: run {
                            visibility = View.GONE
                        }
                    }
                    val imgUrl = preview.listImage?.secureUrl
                    val context = holder.itemView.context
                    ivZallaTraListItem.apply {
                        // The image URL gets a transform path segment whose value and insertion
                        // key come from remote config. It then loads with the placeholder
                        // drawable.
                        imgUrl?.let {
                            val glide = Glide.with(holder.itemView)
                            AppUtils.loadImage(
                                glide,
                                LinkUtils.insertPathSegment(
                                    imgUrl,
                                    holder.remoteConfig.getString("cld_transform_onh_project_cell"),
                                    holder.remoteConfig.getString("cld_transform_insert_key")
                                ),
                                this,
                                R.drawable.placeholder
                            )
                        } ?: run {
                            // Clearing cancels any Glide load still running for a recycled row, so
                            // its old image cannot land over the placeholder.
                            Glide.with(holder.itemView).clear(this)
                            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder))
                        }
                    }
                    // All badges are hidden first so a recycled row never keeps badges from its
                    // previous project. Null features leaves them all hidden.
                    AppUtils.setVisible(ivZallaTraBadgeLivingStart, false)
                    AppUtils.setVisible(ivZallaTraBadgePartOwn, false)
                    AppUtils.setVisible(ivZallaTraBadgeAppSwap, false)
                    preview.features?.let { features ->
                        val models = features.mapNotNull { PurchaseModel.fromString(it.value ?: it.name) }
                        AppUtils.setVisible(ivZallaTraBadgeLivingStart, models.contains(PurchaseModel.LIVING_START))
                        AppUtils.setVisible(ivZallaTraBadgePartOwn, models.contains(PurchaseModel.PART_OWN))
                        AppUtils.setVisible(ivZallaTraBadgeAppSwap, models.contains(PurchaseModel.APARTMENT_SWAP))
                    }
                    // Set on every bind so the tap reports this position's current project, not
                    // the one a recycled holder showed before.
                    holder.itemLayout.setOnClickListener(
                        RegularItemClickListener(holder, currentElement)
                    )
                }
            }
            is LoadingViewHolder -> {
                holder.binding.apply {
                    // Empty items (type 2) land here. The row shows the loading animation and text
                    // whatever the item holds.
                    animationView.setAnimation(R.raw.loading)
                    tvLoading.text = holder.itemView.context.getString(R.string.filtered_projects_loading)
                }
            }
            is NumMatchesHeaderViewHolder -> {
                currentElement as ProjectListItem.NumMatchesHeader
                holder.itemView.run {
                    val binding = holder.binding
                    val appSpanText: String
                    val fullText: String
                    // The all-results wording is used only when matches equal total projects and
                    // filtered apartments equal total apartments, e.g. 4 of 4 projects and 12 of
                    // 12 apartments. Any gap, or a null numberOfMatches, gives the of-total
                    // wording with the filtered apartment count.
                    if (currentElement.numberOfMatches != null && currentElement.totalNumberOfProjects == currentElement.numberOfMatches && currentElement.numberOfAppsFiltered == currentElement.numberOfAppsTotal) {
                         appSpanText = context.getString(R.string.location_available_num_apt_span, currentElement.numberOfAppsTotal.toString())
                         fullText = context.getString(R.string.location_available_num_projects, appSpanText, currentElement.totalNumberOfProjects.toString())
                    } else {
                         appSpanText = context.getString(R.string.location_available_num_apt_span, currentElement.numberOfAppsFiltered.toString())
                         fullText = context.getString(R.string.location_available_num_of_total_projects, appSpanText, currentElement.numberOfMatches.toString())
                    }
                    // The apartment phrase is bolded inside the full sentence. If the localized
                    // sentence does not contain that phrase, buildBoldSpan returns null and the
                    // text view shows nothing.
                    binding.tvNumberOfMatches.text = buildBoldSpan(fullText, appSpanText)
                    when (currentElement.showLocationInfo) {
                        true-> {
                            binding.clLocationAvailableInfo.visibility = View.VISIBLE
                            // This click reads the adapter's listener at tap time, unlike project
                            // cards, which use the listener captured in their holder.
                            binding.button.setOnClickListener {
                                // The listener is called before the info panel is hidden.
                                listener?.clearPreferences()
                                binding.clLocationAvailableInfo.hide()
                            }
                        }
                        false -> binding.clLocationAvailableInfo.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns the full text with the first occurrence of boldSnippet in bold, or null when the
     * snippet is absent. For fullText "12 homes in 4 projects" and snippet "12 homes", start is 0
     * and end is 8.
     */
    private fun buildBoldSpan(fullText: String, boldSnippet: String): SpannableStringBuilder? {
        return if (fullText.indexOf(boldSnippet) >= 0) {
            val spannable = SpannableStringBuilder(fullText)
            val start = fullText.indexOf(boldSnippet)
            val end = start + boldSnippet.length
            // Exclusive-exclusive flags stop text later inserted at either edge from picking up
            // the style.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A relative size of 1.0 keeps the snippet at the surrounding text size.
            spannable.setSpan(
                RelativeSizeSpan(1.0F),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        } else {
            null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            val binding = RegularItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // listener and remoteConfig are read now and stored in the holder, so remoteConfig
            // must be initialized before the first project card is created.
            RegularItemViewHolder(binding, listener, remoteConfig)
        }
        3 -> {
            val binding = NumMatchesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NumMatchesHeaderViewHolder(binding)
        }
        else -> {
            val view: NoItemBinding = NoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingViewHolder(view)
        }
    }

    inner class LoadingViewHolder(val binding: NoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NumMatchesHeaderViewHolder(val binding: NumMatchesHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RegularItemViewHolder(
        val binding: RegularItemBinding,
        val listener: HousingProjectListener?,
        val remoteConfig: FirebaseRemoteConfig
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Alias for the card root, which receives the project click listener.
         */
        val itemLayout = binding.root

    }
}
