/*
 * Renders price-model cards in a RecyclerView, in three kinds: a regular price breakdown, a
 * part-ownership breakdown with a share slider, and a house-change card with a link button.
 * getItemViewType maps each item's subclass to 0, 1 or 2. onCreateViewHolder inflates a holder for
 * that number, and onBindViewHolder fills it, showing or hiding each row by which amounts and
 * locale texts are present. State shared by all cards lives on the adapter: selectedItem picks the
 * one expanded card, and ownershipPercent carries the chosen share across part-ownership binds.
 * items, listener and remoteConfig are lateinit and must be assigned before they are first read.
 */
package app.priceinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.deeplink.AppUtils
import app.resources.ContextColors
import app.eltelin.PriceModelRegularType
import app.ui.components.ButtonType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.eltelin.PartOwnershipAvailability
import no.talvevex.obosapp.scenes.zallatra.eltelin.PriceModelItem

/**
 * Binding is fully imperative. Each branch sets the visibility of every view it may touch, because
 * holders are reused and keep whatever text, colour and visibility an earlier item left on them.
 */
class PriceModelInfoAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Read by getItemCount, so it must be assigned before the RecyclerView first asks for a count.
     * A lateinit property read too early throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<PriceModelItem>
    /**
     * Handed to each holder when onCreateViewHolder builds it. A holder created earlier keeps the
     * callback it was given, even if this property is reassigned later.
     */
    lateinit var listener: TextCallback
    /**
     * Read only inside the button click lambdas, so it only has to be set by the time a button is
     * clicked, not at bind time.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Compared with equals against each bound item. The matching card, of any kind, draws in its
     * expanded state; null means every card is collapsed.
     */
    var selectedItem: PriceModelItem? = null
    /**
     * Null until the first part-ownership bind seeds it from the first share. It is kept across
     * binds, so every part-ownership card starts from the same share.
     */
    var ownershipPercent: Double? = null

    /**
     * Throws if items has not been assigned yet.
     */
    override fun getItemCount() = items.size
    /**
     * RecyclerView uses this value only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        return item.itemId
    }

    /**
     * The when has no else, so adding a PriceModelItem subclass stops this from compiling until it
     * gets a number. These numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PriceModelItem.RegularItem -> 0
            is PriceModelItem.PartOwnershipItem -> 1
            is PriceModelItem.HouseChangeItem -> 2
        }
    }

    /**
     * Each holder class here corresponds to one view type, so the cast after each holder check
     * matches the item subclass that getItemViewType mapped to it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PriceHolder) {
            item as PriceModelItem.RegularItem
            holder.binding.contentLayout.apply {
                // Makes the card's children clip to the outline of its background shape.
                clipToOutline = true
            }
            val priceModelInfo = item.priceModelInfo
            val totalPriceRow = holder.binding.rowThree.apply {
                // Reassigned on every bind, so the asterisk added below for the joint-debt note
                // never piles up on a recycled holder.
                subTitle =
                    AppUtils.formatPrice(priceModelInfo.totalPrice)
            }
            val priceModelType = item.priceModelInfoRegularType
            val context = holder.itemView.context
            val messagesDto = item.localeMessagesDto
            // Hidden first. Only the non-part-ownership branch below may show it again, and only
            // when both conditions hold.
            holder.binding.valueText.visibility = View.GONE
            when (priceModelType) {
                PriceModelRegularType.PART_OWNERSHIP -> {
                    val withoutAccentText = context.getString(R.string.elteLin_priceSectionTotalWithoutAccent)
                    // A part-ownership regular item labels the total with the "without" heading.
                    // Every other type uses the "with" heading.
                    totalPriceRow.title = AppUtils.appendColon(withoutAccentText)
                }
                else -> {
                    val withAccentText = context.getString(R.string.elteLin_priceSectionTotalWithAccent)
                    totalPriceRow.title = AppUtils.appendColon(withAccentText)

                    // The comparison with true treats a null flag as false. The note shows only
                    // when the flag is true and a locale text exists.
                    if (priceModelInfo.canBuyWithoutJointDebt == true && messagesDto?.canBuyWithoutJointDebtText != null) {
                        holder.binding.valueText.apply {
                            text = messagesDto.canBuyWithoutJointDebtText
                            // The asterisk marks the total as referring to the note now shown in
                            // valueText. If the subtitle is null, it stays null.
                            totalPriceRow.subTitle = totalPriceRow.subTitle?.plus("*")
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            val commonExpensesFirstPart = holder.binding.titleRow

            // Inside with, commonExpenses and the other bare names resolve against priceModelInfo.
            with(priceModelInfo) {
                commonExpenses?.let { commonExpenses ->
                    commonExpensesFirstPart.visibility = View.VISIBLE
                    commonExpensesFirstPart.subTitle =
                        AppUtils.formatPrice(commonExpenses.toDouble())
                    // A locale heading, when present, overrides the bundled string resource.
                    commonExpensesFirstPart.title = AppUtils.appendColon(
                        messagesDto?.priceDescription?.commonExpensesHeading ?: context.getString(
                            R.string.elteLin_commonExpensesHeading
                        )
                    )

                    val labelText2 = holder.binding.labelTwo
                    // The run fallback is reached only when the text is null. The let block ends
                    // in an assignment, so it yields Unit rather than null. Ending that block with
                    // a null-valued expression would make both branches run.
                    messagesDto?.priceDescription?.commonExpenses?.let {
                        labelText2.text = it
                        labelText2.visibility = View.VISIBLE
                    } ?: run {
                        labelText2.visibility = View.GONE
                    }
                } ?: run {
                    commonExpensesFirstPart.visibility = View.GONE
                }
            }

            val commonExpensesSecondPart = holder.binding.subtitleRow
            val labelText1 = holder.binding.labelOne
            with(priceModelInfo) {
                // Same pattern as the first expenses row, for the amount after the interest-free
                // period and its caption labelOne.
                commonExpensesAfterInterestFreePeriod?.let { commonExpensesAfterInterestFreePeriod ->
                    commonExpensesSecondPart.visibility = View.VISIBLE
                    commonExpensesSecondPart.subTitle =
                        AppUtils.formatPrice(commonExpensesAfterInterestFreePeriod.toDouble())
                    commonExpensesSecondPart.title = AppUtils.appendColon(
                        messagesDto?.priceDescription?.commonExpensesAfterInterestFreePeriodHeading ?: context.getString(
                            R.string.elteLin_commonExpensesAfterInterestFreePeriodHeading
                        )
                    )

                    messagesDto?.priceDescription?.commonExpensesAfterInterestFreePeriod?.let {
                        labelText1.text = it
                        labelText1.visibility = View.VISIBLE
                    } ?: run {
                        labelText1.visibility = View.GONE
                    }
                } ?: run {
                    // Both the row and its caption go, so a recycled card shows no stale text.
                    commonExpensesSecondPart.visibility = View.GONE
                    labelText1.visibility = View.GONE
                }
            }

            val deposit = holder.binding.rowTwo
            val labelText3 = holder.binding.captionTwo
            // The lambda parameter deposit is the amount and shadows the row view declared just
            // above. The fallback block below refers to the row again.
            priceModelInfo.deposit?.let { deposit ->
                val depositRow = holder.binding.rowTwo.apply {
                    visibility = View.VISIBLE
                    title = AppUtils.appendColon(
                        messagesDto?.priceDescription?.depositHeading ?: context.getString(R.string.elteLin_depositHeading)
                    )
                    subTitle = AppUtils.formatPrice(deposit.toDouble())
                }

                // For regular cards, the deposit row stays visible only when both the amount and
                // its locale description exist. Without the description, the row is hidden too.
                messagesDto?.priceDescription?.deposit?.let {
                    labelText3.text = it
                    labelText3.visibility = View.VISIBLE
                } ?: run {
                    depositRow.visibility = View.GONE
                    labelText3.visibility = View.GONE
                }

            } ?: run {
                deposit.visibility = View.GONE
                labelText3.visibility = View.GONE
            }

            val jointDebtInfo = holder.binding.rowFour
            val caption2 = holder.binding.valueOne

            // Same rule as the deposit: the joint-debt row survives only when the amount and the
            // locale jointDebt text are both present. The heading always comes from resources.
            priceModelInfo.jointDebt?.let { jointDebt ->
                jointDebtInfo.visibility = View.VISIBLE
                jointDebtInfo.title =
                    AppUtils.appendColon(context.getString(R.string.elteLin_jointDebtHeading))
                jointDebtInfo.subTitle =
                    AppUtils.formatPrice(jointDebt.toDouble())
                messagesDto?.priceDescription?.jointDebt?.let {
                    caption2.text = it
                    caption2.visibility = View.VISIBLE
                } ?: run {
                    jointDebtInfo.visibility = View.GONE
                    caption2.visibility = View.GONE
                }

            } ?: run {
                jointDebtInfo.visibility = View.GONE
                caption2.visibility = View.GONE
            }


            val rentPerMonthInfo = holder.binding.rowFive
            val caption3 = holder.binding.valueThree
            // Regular cards never show a caption under the rent row, so caption3 is hidden in both
            // branches.
            priceModelInfo.rentPerMonth?.let { rentPerMonth ->
                rentPerMonthInfo.visibility = View.VISIBLE
                rentPerMonthInfo.title = AppUtils.appendColon(context.getString(R.string.elteLin_rentPerMonth))
                rentPerMonthInfo.subTitle = AppUtils.formatPrice(rentPerMonth.toDouble())
                caption3.visibility = View.GONE

            } ?: run {
                rentPerMonthInfo.visibility = View.GONE
                caption3.visibility = View.GONE
            }


            val costsInfo = holder.binding.rowOne
            val caption1 = holder.binding.captionOne
            // The costs row shows only with both the total and the allCosts text. For example, a
            // costsTotal of 1200 with no allCosts text leaves the row hidden.
            priceModelInfo.costsTotal?.let { costsTotal ->
                costsInfo.visibility = View.VISIBLE
                costsInfo.title =
                    AppUtils.appendColon(context.getString(R.string.elteLin_priceSectionCostsTotal))
                costsInfo.subTitle =
                    AppUtils.formatPrice(costsTotal.toDouble())

                messagesDto?.priceDescription?.allCosts?.let {
                    caption1.text = it
                    caption1.visibility = View.VISIBLE
                } ?: run {
                    costsInfo.visibility = View.GONE
                    caption1.visibility = View.GONE
                }

            } ?: run {
                costsInfo.visibility = View.GONE
                caption1.visibility = View.GONE
            }

            val primaryContainerColor = ContextColors.getColor(context, R.color.primary_container)
            val backgroundColor = ContextColors.getColor(context, R.color.primary)
            val surfaceColor = ContextColors.getColor(context, R.color.surface)
            val surfaceVariant = ContextColors.getColor(context, R.color.surface_variant)
            // A local copy of the mutable property, so the comparison and the branch below see one
            // value.
            val selectedItem = selectedItem
            val footerLayout = holder.binding.footerLayout
            val topLayout = holder.binding.bottomLayout
            val arrowImage = holder.binding.iconImage
            // The selected card gets the primary header colour, an up arrow, light total-row text
            // and a visible footer. Every other card gets the collapsed colours, a down arrow and
            // a hidden footer.
            if (selectedItem == item) {
                topLayout.setBackgroundColor(backgroundColor)
                arrowImage.setImageResource(R.drawable.ic_arrow_up)
                arrowImage.setColorFilter(primaryContainerColor)
                AppUtils.setTextColorRecursive(totalPriceRow, primaryContainerColor)
                footerLayout.visibility = View.VISIBLE

            } else {
                topLayout.setBackgroundColor(primaryContainerColor)
                arrowImage.setImageResource(R.drawable.ic_arrow_down)
                arrowImage.setColorFilter(surfaceVariant)
                AppUtils.setTextColorRecursive(totalPriceRow, surfaceColor)
                footerLayout.visibility = View.GONE
            }

            // Set on every bind, so a recycled holder's header reports the item it now shows.
            topLayout.setOnClickListener(ConstructionItemClickListener(this, item))

            val headerLayout = holder.binding.headerLayout
            // Regular cards show no percentage, so the header that part-ownership cards fill with
            // their share stays hidden.
            headerLayout.visibility = View.GONE
            when (priceModelType) {
                PriceModelRegularType.PART_OWNERSHIP -> {
                    holder.binding.actionButton.apply {
                        // The remote config value is read when the button is clicked, not when the
                        // card is bound, and is passed as is to the holder's callback.
                        onClick = { holder.callbacks.onTextSubmitted(remoteConfig.getString("url_onh_info_deleie")) }
                        // The label is inserted as the argument of a shared button-text template.
                        text = context.getString(
                            R.string.common_buttonTextWithIcon_lowerCase,
                            context.getString(R.string.elteLin_choosePartOwnershipInfoSingular)
                        )
                        type = ButtonType.LINK
                        iconRight = R.drawable.ic_chevron_right
                        // A Compose modifier: 16 dp at the sides and 8 dp on top, with no bottom
                        // padding.
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        visibility = View.VISIBLE
                    }
                }
                else -> {
                    holder.binding.actionButton.apply {
                        visibility = View.GONE
                    }
                }
            }

            // Only flagged items change the footer background. Unflagged items leave it as it is.
            if (item.isCollabThemed) {
                val backgroundColor = ContextColors.getColor(context, R.color.collab_theme_background)
                footerLayout.setBackgroundColor(backgroundColor)
            }
        } else if (holder is PartOwnershipHolder) {
            // Part-ownership cards share the regular card layout, so they reuse its rows, captions
            // and footer.
            item as PriceModelItem.PartOwnershipItem
            holder.binding.contentLayout.apply {
                clipToOutline = true
            }
            val context = holder.itemView.context
            val surfaceColor = ContextColors.getColor(context, R.color.surface)
            val primaryContainerColor = ContextColors.getColor(context, R.color.primary_container)
            val surfaceVariant = ContextColors.getColor(context, R.color.surface_variant)
            val primaryColor = ContextColors.getColor(context, R.color.primary)
            // A snapshot of the property, as in the regular branch, used for the expand check just
            // below.
            val selectedItem = selectedItem
            val topLayout = holder.binding.bottomLayout
            val footerLayout = holder.binding.footerLayout
            val arrowImage = holder.binding.iconImage
            val ownershipTitleRow = holder.binding.rowThree
            // Same expanded and collapsed styling as regular cards, with rowThree playing the part
            // of the total row.
            if (selectedItem == item) {
                topLayout.setBackgroundColor(primaryColor)
                arrowImage.setImageResource(R.drawable.ic_arrow_up)
                arrowImage.setColorFilter(primaryContainerColor)
                AppUtils.setTextColorRecursive(ownershipTitleRow, primaryContainerColor)
                footerLayout.visibility = View.VISIBLE

            } else {
                topLayout.setBackgroundColor(primaryContainerColor)
                arrowImage.setImageResource(R.drawable.ic_arrow_down)
                arrowImage.setColorFilter(surfaceVariant)
                AppUtils.setTextColorRecursive(ownershipTitleRow, surfaceColor)
                footerLayout.visibility = View.GONE
            }

            // Attached on every bind, together with the item now bound.
            topLayout.setOnClickListener(RegularItemClickListener(this, item))

            // A known-available, unknown or missing availability shows the full breakdown.
            // NotApplicable and SoldOut show only a notification message and button.
            when (item.availability) {
                PartOwnershipAvailability.Available,
                PartOwnershipAvailability.Unknown,
                null -> {
                    // This is the adapter's property. The first entry's percentage, taken with
                    // first(), is the fallback, so the list must not be empty here or first()
                    // throws NoSuchElementException.
                    val ownershipPercent = this.ownershipPercent
                        ?: item.partOwnershipInfoList.first().percentage
                    // Written back so the chosen share is remembered for later binds of this and
                    // other part-ownership cards.
                    this.ownershipPercent = ownershipPercent

                    // The largest share is read as the last entry, not with max. For example,
                    // entries [25, 50, 75] give a range of 25 to 75 only if the list is in
                    // ascending order.
                    val maxPriceSync = item.partOwnershipInfoList.last().percentage

                    // Listeners of an earlier bind go first, so setting the value below does not
                    // report back. The slider runs from the smallest share to the largest; with a
                    // single share there is nothing to choose and only the percentage shows.
                    val slider = holder.binding.valueSlider
                    slider.clearOnChangeListeners()
                    val minShare = item.partOwnershipInfoList.first().percentage
                    if (maxPriceSync > minShare) {
                        slider.valueFrom = minShare.toFloat()
                        slider.valueTo = maxPriceSync.toFloat()
                        slider.visibility = View.VISIBLE
                    } else {
                        slider.visibility = View.GONE
                    }
                    // When no entry's percentage equals ownershipPercent exactly, this card falls
                    // back to its first entry. A value such as 37.5, with entries only at 25 and
                    // 50, shows the 25 share.
                    val partInfo = item.partOwnershipInfoList.firstOrNull {
                        // An exact Double comparison. 50.0 matches an entry of 50.0, but a value
                        // that differs slightly after arithmetic matches nothing.
                        it.percentage == ownershipPercent
                    } ?: item.partOwnershipInfoList.first()
                    with(ownershipTitleRow) {
                        title = AppUtils.appendColon(
                            context.getString(R.string.elteLin_partOwnershipTotalHeading)
                        )
                        subTitle =
                            AppUtils.formatPrice(partInfo.totalPrice)
                    }

                    // valueTwo holds the notification text of the sold-out branch, so it must be
                    // hidden when a holder comes back showing an available card.
                    holder.binding.valueTwo.visibility = View.GONE
                    val commonExpensesFirstPart = holder.binding.titleRow
                    val labelText2 = holder.binding.labelTwo
                    val dto = item.localeMessagesDto
                    with(partInfo) {
                        // Values come from the chosen share entry, not from the item. Moving to
                        // another share changes every amount below.
                        commonExpenses?.let { commonExpenses ->
                            commonExpensesFirstPart.visibility = View.VISIBLE
                            commonExpensesFirstPart.subTitle =
                                AppUtils.formatPrice(commonExpenses.toDouble())
                            // Part-ownership headings and captions come from
                            // priceDescriptionPartOwnership, with the bundled string as the
                            // fallback.
                            commonExpensesFirstPart.title = AppUtils.appendColon(
                                dto?.priceDescriptionPartOwnership?.commonExpensesHeading ?: context.getString(
                                    R.string.elteLin_commonExpensesHeading
                                )
                            )

                            dto?.priceDescriptionPartOwnership?.commonExpenses?.let {
                                labelText2.text = it
                                labelText2.visibility = View.VISIBLE
                            } ?: run {
                                labelText2.visibility = View.GONE
                            }
                        } ?: run {
                            commonExpensesFirstPart.visibility = View.GONE
                            labelText2.visibility = View.GONE
                        }
                    }


                    val commonExpensesSecondPart = holder.binding.subtitleRow
                    val labelText1 = holder.binding.labelOne
                    with(partInfo) {
                        // The heading and caption of this row are read from priceDescription
                        // rather than priceDescriptionPartOwnership.
                        commonExpensesAfterInterestFreePeriod?.let { commonExpensesAfterInterestFreePeriod ->
                            commonExpensesSecondPart.visibility = View.VISIBLE
                            commonExpensesSecondPart.subTitle =
                                AppUtils.formatPrice(commonExpensesAfterInterestFreePeriod.toDouble())
                            commonExpensesSecondPart.title = AppUtils.appendColon(
                                dto?.priceDescription?.commonExpensesAfterInterestFreePeriodHeading ?: context.getString(
                                    R.string.elteLin_commonExpensesAfterInterestFreePeriodHeading
                                )
                            )

                            dto?.priceDescription?.commonExpensesAfterInterestFreePeriod?.let {
                                labelText1.text = it
                                labelText1.visibility = View.VISIBLE
                            } ?: run {
                                labelText1.visibility = View.GONE
                            }
                        } ?: run {
                            commonExpensesSecondPart.visibility = View.GONE
                            labelText1.visibility = View.GONE
                        }
                    }

                    val deposit = holder.binding.rowTwo
                    val labelText3 = holder.binding.captionTwo
                    // Inside, deposit first names the amount, then it names the same amount, and
                    // the inner it at the caption names the text. The fallback block refers to the
                    // row view.
                    partInfo.deposit?.let { deposit ->
                        deposit.let {
                            holder.binding.rowTwo.apply {
                                visibility = View.VISIBLE
                                title = AppUtils.appendColon(
                                    dto?.priceDescriptionPartOwnership?.depositHeading ?: context.getString(R.string.elteLin_depositHeading)
                                )
                                subTitle = AppUtils.formatPrice(it.toDouble())
                            }
                            // Unlike regular cards, a missing description only hides the caption.
                            // The deposit row with its amount stays visible.
                            dto?.priceDescriptionPartOwnership?.deposit?.let {
                                labelText3.text = it
                                labelText3.visibility = View.VISIBLE
                            } ?: run {
                                labelText3.visibility = View.GONE
                            }
                        }
                    } ?: run {
                        deposit.visibility = View.GONE
                        labelText3.visibility = View.GONE
                    }

                    val jointDebtInfo = holder.binding.rowFour
                    val caption2 = holder.binding.valueOne

                    // The joint-debt row shows whenever the share has an amount. Only its caption
                    // depends on the locale text.
                    partInfo.jointDebt?.let { jointDebt ->
                        jointDebtInfo.visibility = View.VISIBLE
                        jointDebt.let {
                            jointDebtInfo.title =
                                AppUtils.appendColon(context.getString(R.string.elteLin_jointDebtHeading))
                            jointDebtInfo.subTitle =
                                AppUtils.formatPrice(it.toDouble())
                            dto?.priceDescriptionPartOwnership?.jointDebt?.let {
                                caption2.text = it
                                caption2.visibility = View.VISIBLE
                            } ?: run {
                                caption2.visibility = View.GONE
                            }
                        }

                    } ?: run {
                        jointDebtInfo.visibility = View.GONE
                        caption2.visibility = View.GONE
                    }


                    val rentPerMonthInfo = holder.binding.rowFive
                    val caption3 = holder.binding.valueThree

                    // Unlike regular cards, rent here can carry a caption from the part-ownership
                    // descriptions.
                    partInfo.rentPerMonth?.let { rentPerMonth ->
                        rentPerMonthInfo.visibility = View.VISIBLE
                        rentPerMonth.let {
                            rentPerMonthInfo.title = AppUtils.appendColon(context.getString(R.string.elteLin_rentPerMonth))
                            rentPerMonthInfo.subTitle = AppUtils.formatPrice(it.toDouble())
                            dto?.priceDescriptionPartOwnership?.rentPerMonth?.let {
                                caption3.text = it
                                caption3.visibility = View.VISIBLE
                            } ?: run {
                                caption3.visibility = View.GONE
                            }
                        }
                    } ?: run {
                        rentPerMonthInfo.visibility = View.GONE
                        caption3.visibility = View.GONE
                    }

                    val costsInfo = holder.binding.rowOne
                    val caption1 = holder.binding.captionOne

                    // As on regular cards, the costs row is hidden when the allCosts text is
                    // missing, even with an amount present.
                    partInfo.costsTotal?.let { costsTotal ->
                        costsInfo.visibility = View.VISIBLE
                        costsTotal.let {
                            costsInfo.title =
                                AppUtils.appendColon(context.getString(R.string.elteLin_priceSectionCostsTotal))
                            costsInfo.subTitle =
                                AppUtils.formatPrice(costsTotal.toDouble())
                            dto?.priceDescription?.allCosts?.let {
                                caption1.text = it
                                caption1.visibility = View.VISIBLE
                            } ?: run {
                                costsInfo.visibility = View.GONE
                                caption1.visibility = View.GONE
                            }
                        }

                    } ?: run {
                        costsInfo.visibility = View.GONE
                        caption1.visibility = View.GONE
                    }

                    // This shows the percentage of the entry chosen above. toInt
                    // truncates rather than rounds, so a share of 37.9 reads as "37%" while the
                    // slider sits at 37.9.
                    partInfo.percentage.let { percent ->
                        holder.binding.valueSlider.value = percent.toFloat()
                        holder.binding.valueFour.text = "${percent.toInt()}%"
                        // The header is shown here and hidden again in the sold-out branch.
                        holder.binding.headerLayout.visibility = View.VISIBLE
                    }

                    // The listener gets the adapter and the percentages of all shares, in list
                    // order.
                    val sliderListener = SliderChangeListener(this, item.partOwnershipInfoList.map { it.percentage })
                    holder.binding.valueSlider.addOnChangeListener(sliderListener)

                    // Only items whose type is PART_OWNERSHIP get the info link. It uses a plural
                    // label and bottom padding, unlike the regular card's button.
                    when (item.priceModelInfoRegularType) {
                        PriceModelRegularType.PART_OWNERSHIP -> {
                            holder.binding.actionButton.apply {
                                onClick = { holder.callbacks.onTextSubmitted(remoteConfig.getString("url_onh_info_deleie")) }
                                text = context.getString(
                                    R.string.common_buttonTextWithIcon_lowerCase,
                                    context.getString(R.string.elteLin_choosePartOwnershipInfo)
                                )
                                type = ButtonType.LINK
                                iconRight = R.drawable.ic_chevron_right
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 24.dp
                                    )
                                visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            holder.binding.actionButton.apply {
                                visibility = View.GONE
                            }
                        }
                    }

                    // As on regular cards, only flagged items recolour the footer.
                    if (item.isCollabThemed) {
                        val backgroundColor = ContextColors.getColor(context, R.color.collab_theme_background)
                        footerLayout.setBackgroundColor(backgroundColor)
                    }
                }

                PartOwnershipAvailability.NotApplicable,
                PartOwnershipAvailability.SoldOut -> {
                    // The title is cleared, and the heading moves into the subtitle slot of the
                    // same row.
                    ownershipTitleRow.title = null
                    ownershipTitleRow.subTitle = context.getString(R.string.elteLin_partOwnershipHeading)
                    holder.binding.valueTwo.apply {
                        // valueTwo, hidden in the available branch, carries the notification
                        // notice here.
                        text = context.getString(R.string.elteLin_professionalNotificationRequired)
                        visibility = View.VISIBLE
                    }

                    holder.binding.headerLayout.visibility = View.GONE
                    // An earlier bind may have added a slider listener. Clearing it keeps a drag
                    // on this card from reaching a listener bound to another item.
                    holder.binding.valueSlider.clearOnChangeListeners()
                    // Every price row and caption is hidden, because a recycled holder may still
                    // show a breakdown from an available card.
                    holder.binding.captionTwo.visibility = View.GONE
                    holder.binding.labelOne.visibility = View.GONE
                    holder.binding.labelTwo.visibility = View.GONE
                    holder.binding.valueOne.visibility = View.GONE
                    holder.binding.valueThree.visibility = View.GONE
                    holder.binding.captionOne.visibility = View.GONE
                    holder.binding.rowTwo.visibility = View.GONE
                    holder.binding.rowFour.visibility = View.GONE
                    holder.binding.titleRow.visibility = View.GONE
                    holder.binding.subtitleRow.visibility = View.GONE
                    holder.binding.rowOne.visibility = View.GONE
                    holder.binding.rowFive.visibility = View.GONE

                    holder.binding.actionButton.apply {
                        // The part-ownership info page also tells how to get notified when shares open.
                        onClick = { holder.callbacks.onTextSubmitted(remoteConfig.getString("url_onh_info_deleie")) }
                        // This branch gets its own button text instead of the templated label used
                        // above.
                        text = context.getString(R.string.elteLin_professionalNotificationButtonText)
                        type = ButtonType.LINK
                        iconRight = R.drawable.ic_chevron_right
                        // Only the sides and top are padded, as on the regular card's button.
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp
                            )
                        visibility = View.VISIBLE
                    }
                }
            }
        } else if (holder is HouseChangeHolder) {
            // House-change cards use their own layout, so only the fields of
            // HouseChangeItemBinding are touched here.
            item as PriceModelItem.HouseChangeItem
            holder.binding.root.apply {
                clipToOutline = true
            }

            val context = holder.itemView.context

            // The header title is the same resource string that goes into the button label below.
            holder.binding.tvPriceModelHouseChangeTitle.text = context.getString(R.string.elteLin_clickHere)

            holder.binding.btnPriceModelExternal.apply {
                // A different remote config key from the part-ownership buttons, read at click
                // time and passed to the callback.
                onClick = { holder.callbacks.onTextSubmitted(remoteConfig.getString("url_onh_info_boligbytte")) }
                text = context.getString(
                    R.string.common_buttonTextWithIcon_lowerCase,
                    context.getString(R.string.elteLin_clickHere)
                )
                type = ButtonType.LINK
                iconRight = R.drawable.ic_chevron_right
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    )
            }
            val surfaceColor = ContextColors.getColor(context, R.color.surface)
            val primaryColor = ContextColors.getColor(context, R.color.primary)
            val surfaceVariant = ContextColors.getColor(context, R.color.surface_variant)
            val primaryContainerColor = ContextColors.getColor(context, R.color.primary_container)
            val selectedItem = selectedItem
            val arrowImage = holder.binding.ivPriceModelInfoDropdownArrow

            // Same expand logic as the other cards. Here the dropdown content view, not a footer,
            // is what opens and closes.
            if (selectedItem == item) {
                holder.binding.clPriceModelInfoDropdownHeader.setBackgroundColor(primaryColor)
                arrowImage.setImageResource(R.drawable.ic_arrow_up)
                arrowImage.setColorFilter(primaryContainerColor)
                holder.binding.tvPriceModelHouseChangeTitle.setTextColor(primaryContainerColor)
                holder.binding.clPriceModelInfoDropdownContentView.visibility = View.VISIBLE

            } else {
                holder.binding.clPriceModelInfoDropdownHeader.setBackgroundColor(primaryContainerColor)
                arrowImage.setImageResource(R.drawable.ic_arrow_down)
                arrowImage.setColorFilter(surfaceVariant)
                holder.binding.tvPriceModelHouseChangeTitle.setTextColor(surfaceColor)
                holder.binding.clPriceModelInfoDropdownContentView.visibility = View.GONE
            }

            // The description shows only when the locale messages provide it, and is hidden
            // otherwise so no stale text remains.
            item.localeMessagesDto?.houseChangeDescription?.let {
                holder.binding.tvPriceModelHouseChangeText.text = it
                holder.binding.tvPriceModelHouseChangeText.visibility = View.VISIBLE
            } ?: run {
                holder.binding.tvPriceModelHouseChangeText.visibility = View.GONE
            }

            // Unlike the other cards, the listener goes on the dropdown header, not on a
            // bottomLayout.
            val topLayoutListener = ItemClickListener(this, item)
            holder.binding.clPriceModelInfoDropdownHeader.setOnClickListener(topLayoutListener)
            // Here the collab background goes on the dropdown content view, since this layout has
            // no footer.
            if (item.isCollabThemed) {
                val backgroundColor = ContextColors.getColor(context, R.color.collab_theme_background)
                holder.binding.clPriceModelInfoDropdownContentView.setBackgroundColor(backgroundColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than 1 or 2 gets a PriceHolder. Types 0 and 1 inflate the same
        // card layout, type 2 the house-change card.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Regular and part-ownership holders inflate the same binding type. onBindViewHolder
            // tells them apart only by holder class, so the class chosen here decides the branch.
            1 -> PartOwnershipHolder(PriceModelBinding.inflate(inflater, parent, false), listener)
            2 -> HouseChangeHolder(HouseChangeItemBinding.inflate(inflater, parent, false), listener)
            else -> PriceHolder(PriceModelBinding.inflate(inflater, parent, false), listener)
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter. The callback is fixed when
     * the holder is built.
     */
    inner class PriceHolder(
        val binding: PriceModelBinding,
        val callbacks: TextCallback
    ) : ViewHolder(binding.root)

    /**
     * Same shape as PriceHolder. It exists as a separate class so binding can pick the
     * part-ownership branch.
     */
    inner class PartOwnershipHolder(
        val binding: PriceModelBinding,
        val callbacks: TextCallback
    ) : ViewHolder(binding.root)

    /**
     * Holds the house-change layout binding and the callback passed in at creation.
     */
    inner class HouseChangeHolder(
        val binding: HouseChangeItemBinding,
        val callbacks: TextCallback
    ) : ViewHolder(binding.root)

}
