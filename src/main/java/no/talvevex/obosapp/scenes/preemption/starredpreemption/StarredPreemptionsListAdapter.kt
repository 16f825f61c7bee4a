/*
 * Feeds a RecyclerView with housing ad rows and placeholder rows, driven by the Action values the
 * screen passes to submitAction. List actions replace items and redraw everything, while error and
 * refresh actions are only handed on to errorListener and refreshListener. getItemViewType maps
 * each item to 0 for an ad or 1 for a placeholder, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills it and wires its clicks to the listeners given to the constructor.
 * The loginRequired flag is set by LoginAction and cleared by AddStarredSearch, and it decides at
 * bind time whether the placeholder shows its sign-in button.
 */
package no.talvevex.obosapp.scenes.preemption.starredpreemption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.HousingAdItemBinding
import app.bindings.StarredNoItemsBinding
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.BuildingType
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.scenes.preemption.bridedex.HousingAdListItem

class StarredPreemptionsListAdapter(
    private val adClickListener: OnAdClickListener,
    private val noItemListener: OnActionClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. submitAction replaces it and calls notifyDataSetChanged, but
     * assigning it directly redraws nothing until the adapter is notified some other way.
     */
    var items = listOf<HousingAdListItem>()

    /** Set while no member is signed in: only then does the placeholder row offer the sign-in. */
    private var loginRequired = false

    /** Told when the pull-to-refresh indicator should show or hide. */
    var refreshListener: ((Boolean) -> Unit)? = null

    /** Told the message of an error the list cannot show itself. */
    var errorListener: ((Int) -> Unit)? = null

    /**
     * What the screen asks of the list: new ads, the sign-in row, or a change of the loading and
     * refresh indicators.
     */
    sealed class Action {
        data class AddStarredSearch(val starredSearches: List<HousingAdListItem>) : Action()
        object ShowLoading : Action()
        object LoginAction : Action()
        data class ShowError(val messageRes: Int) : Action()
        object ShowRefreshing : Action()
        object HideRefreshing : Action()
    }

    /**
     * List actions swap the whole item list and redraw every row, since no diff is computed. The
     * other actions leave items untouched and only reach the optional listeners, so they have no
     * effect while no listener is set.
     */
    fun submitAction(action: Action) {
        when (action) {
            is Action.AddStarredSearch -> {
                // Cleared so that a NoItem row in the supplied list binds without the sign-in
                // button.
                loginRequired = false
                items = action.starredSearches
                notifyDataSetChanged()
            }
            // Without a signed-in member the list holds the one row whose button leads to sign-in.
            Action.LoginAction -> {
                loginRequired = true
                // emptyAfterFilter is false, so the row binds the default empty state, and because
                // loginRequired is now true its button stays visible.
                items = listOf(HousingAdListItem.NoItem(false))
                notifyDataSetChanged()
            }
            is Action.ShowError -> errorListener?.invoke(action.messageRes)
            Action.ShowRefreshing -> refreshListener?.invoke(true)
            Action.HideRefreshing -> refreshListener?.invoke(false)
            Action.ShowLoading -> Unit
        }
    }

    override fun getItemCount() = items.size

    /**
     * Throws if position is outside items. The numbers must match onCreateViewHolder, which builds
     * a placeholder for 1 and an ad row for any other type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HousingAdListItem.Regular -> 0
            is HousingAdListItem.NoItem -> 1
        }
    }

    class AdViewHolder(
        val binding: HousingAdItemBinding,
        val listener: OnAdClickListener,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class NoItemViewHolder(
        val binding: StarredNoItemsBinding,
        val listener: OnActionClickListener
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is AdViewHolder -> {
                // The holder type follows getItemViewType, so an AdViewHolder is only bound at a
                // position holding a Regular item.
                val ad = (item as HousingAdListItem.Regular).housingAdPreview
                val context = holder.itemView.context
                holder.binding.apply {

                    location.text = ad.location
                    address.text = ad.address.readableStringShort
                    val type = context.getString(ad.buildingType.stringRes)
                    val roomCount = AppUtils.formatDecimal(ad.roomCount)
                    val area = AppUtils.formatDecimal(ad.area)
                    // Fills the format resource with the building type text, the formatted area
                    // and the already formatted room-count text, in that order.
                    details.text =
                        context.getString(
                            R.string.housing_ad_type_room_area,
                            type,
                            area,
                            context.getString(R.string.housing_ad_room_count, roomCount)
                        )
                    price.apply {
                        val priceTitle = AppUtils.appendColon(
                            context.getString(R.string.housing_ad_amount)
                        )
                        title = (priceTitle)
                        subTitle = (AppUtils.formatPrice(ad.price))
                    }
                    debt.apply {
                        title = AppUtils.appendColon(
                            context.getString(R.string.housing_ad_fellesgjeld)
                        )
                        subTitle = AppUtils.formatPrice(ad.debt)
                    }
                    seniority.apply {
                        title = AppUtils.appendColon(
                            context.getString(R.string.housing_ad_seniority)
                        )
                        // There are three cases. seniorityInternal false with no date gives the
                        // internal-not-registered text, false with a date shows that date, and
                        // true or null gives the not-registered text even when a date is present.
                        subTitle =
                            if (ad.seniorityInternal == false && ad.seniority == null) context.getString(
                                R.string.housing_ad_seniority_internal_not_registered
                            )
                            else if (ad.seniorityInternal == false && ad.seniority != null)
                                AppUtils.formatLocalDate(ad.seniority)
                            else
                                context.getString(R.string.housing_ad_seniority_not_registered)
                    }
                    // Both branches set visibility because a recycled row may still show the
                    // previous ad's deadline.
                    ad.deadline?.let {
                        deadline.visibility = View.VISIBLE
                        deadline.text = context.getString(R.string.housing_ad_deadline) + " " +
                                AppUtils.formatZonedDate(it)
                    } ?: run {
                        deadline.visibility = View.GONE
                    }

                    // The when is an expression, so every BuildingType needs a branch, and a new
                    // type will not compile until it is mapped to a drawable.
                    val drawable = when (ad.buildingType) {
                        BuildingType.HIGHRISE, BuildingType.BLOCK -> R.drawable.blokk
                        BuildingType.TERRACEBLOCK -> R.drawable.terrasse_blokk
                        BuildingType.ROW -> R.drawable.rekkehus
                        BuildingType.SMALL, BuildingType.DETACH -> R.drawable.enebolig
                    }
                    image.setImageResource(drawable)
                }

                // Set on each bind so that a reused row reports the ad it now shows, not the one
                // bound before.
                holder.itemView.setOnClickListener {
                    holder.listener.onAdClick(ad)
                }
            }

            is NoItemViewHolder -> {
                val noItem = item as HousingAdListItem.NoItem
                val context = holder.itemView.context

                // When a filter leaves nothing, the row shows only the subtitle and the animation,
                // and the title, info and button are hidden.
                if (noItem.emptyAfterFilter) {
                    holder.binding.apply {
                        subtitle.text = context.getString(R.string.starred_no_item_empty_filter)

                        tvStarredPreemptionsNoItemsTitle.visibility = View.GONE
                        tvStarredPreemptionsNoItemsInfo.visibility = View.GONE
                        btnStarredPreemptionsNoItemsCta.visibility = View.GONE
                        animation.setAnimation(R.raw.anim_starred_data_warehouse)
                    }
                } else {
                    // Every view's visibility is reset here because the holder may last have been
                    // bound in the filtered state.
                    holder.binding.apply {
                        tvStarredPreemptionsNoItemsTitle.text = context.getString(R.string.starred_no_item_default_title)
                        subtitle.text = context.getString(R.string.starred_no_item_default_subtitle)
                        tvStarredPreemptionsNoItemsInfo.text = context.getString(R.string.hint_filter_options_new_count)

                        tvStarredPreemptionsNoItemsTitle.visibility = View.VISIBLE
                        tvStarredPreemptionsNoItemsInfo.visibility = View.VISIBLE
                        btnStarredPreemptionsNoItemsCta.visibility = View.VISIBLE
                        // A member who follows no ad sees the empty state alone; the button signs in.
                        if (!loginRequired) btnStarredPreemptionsNoItemsCta.visibility = View.GONE
                        // The listener is attached even while the button is hidden, and it can
                        // only fire once LoginAction has made the button visible.
                        btnStarredPreemptionsNoItemsCta.setOnClickListener {
                            holder.listener.onActionClick()
                        }
                        animation.setAnimation(R.raw.anim_starred_vacant_house)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            1 -> {
                val binding = StarredNoItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                NoItemViewHolder(binding, noItemListener)
            }

            else -> {
                val binding = HousingAdItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                )

                AdViewHolder(binding, adClickListener)
            }
        }
    }

    /**
     * Receives the preview of the ad row that was tapped.
     */
    interface OnAdClickListener {
        fun onAdClick(preview: HousingAdPreview)
    }

    /**
     * Receives taps on the placeholder row's sign-in button.
     */
    interface OnActionClickListener {
        fun onActionClick()
    }
}
