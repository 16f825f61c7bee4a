/*
 * Shows a list of housing events as RecyclerView cards in two layouts: a sales card for sales
 * events and a dropdown card for showings. getItemViewType maps each item's sealed subtype to 0 or
 * 1. onCreateViewHolder inflates the matching layout and resolves its required child views into a
 * binding. onBindViewHolder fills that binding from the item's card data and hides rows whose data
 * is missing. Button clicks go to the listener captured in each view holder, which is read when
 * holders are created; isExpanded is read when showings are bound.
 */
package adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.DropdownBinding
import bindings.SalesCardBinding
import app.ui.components.ButtonAlign
import app.ui.components.ButtonType
import app.deeplink.AppUtils
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.models.zallatra.CollaborationTheme
import no.talvevex.obosapp.models.eltelin.SalesCardType
import no.talvevex.obosapp.models.eltelin.ShowingAddressType
import no.talvevex.obosapp.scenes.zallatra.ProjectEvent as HousingEventItem
import org.threeten.bp.format.DateTimeFormatter

class HousingEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into each view holder when it is created, so holders made before a new listener is
     * assigned keep calling the old one; with null, the listener calls below do nothing.
     */
    var listener: ZallaTraListener? = null
    /**
     * A plain property with no setter logic: assigning a new list does not notify the adapter, so
     * the RecyclerView keeps its old rows and positions until one of the adapter's notify methods
     * is called.
     */
    var items: List<HousingEventItem> = emptyList()
    /**
     * When true, each showing card opens its content and shows the open arrow during binding. When
     * false, binding leaves the content container as it already is, so a recycled holder that the
     * user had opened stays open.
     */
    var isExpanded: Boolean = false

    /**
     * Holds the inflated sales card and the listener value that was current when the holder was
     * created.
     */
    inner class SalesViewHolder(
        val binding: SalesCardBinding,
        val listener: ZallaTraListener?
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The default title colors and arrow tint are read from the freshly inflated views, before any
     * bind recolors them. This lets a non-collaboration showing bound into a recycled holder put
     * back the layout's own colors.
     */
    inner class ShowingViewHolder(
        val binding: DropdownBinding,
        val listener: ZallaTraListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        val defaultTitleColors: ColorStateList = binding.tvDropdownTitle.textColors
        val defaultArrowTint: ColorStateList? = binding.ivDropdownArrow.imageTintList
    }

    public final override fun getItemCount(): Int = this.items.size


    /**
     * The when is exhaustive over the sealed event type, so a new subtype must be added here.
     * onCreateViewHolder treats 1 as a showing and any other value as a sales card, and
     * onBindViewHolder casts the item according to the holder it receives.
     */
    public final override fun getItemViewType(position: Int): Int = when (this.items.get(position)) {
        is HousingEventItem.SalesEvent -> 0
        is HousingEventItem.Showing -> 1
    }


    /**
     * Dispatches on the holder's class and casts the item to the matching subtype, which holds
     * because the holder was created for the view type of the same position. Holders are reused
     * for other items, so most rows set their visibility both when their data is present and when
     * it is absent.
     */
    public final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items.get(position)
        when (holder) {
            is SalesViewHolder -> {
                val salesEvent = listItem as HousingEventItem.SalesEvent
                val binding: SalesCardBinding = holder.binding
                // Clips child views to the card's outline, so content does not draw past the shape
                // of the card's background.
                binding.clSalesCard.clipToOutline = true
                val salesCardDto = salesEvent.salesCardDto
                val itemView: View = holder.itemView
                // Title argument: the sales stage name, else the project name, else an empty
                // string. With no stage name and project name P, the title is formatted with P.
                val eventName: String = salesEvent.salesStageName ?: salesEvent.projectName ?: ""
                // Each card type has its own title string, with the name as format argument. The
                // when is used as a value and covers the three types, so a new SalesCardType value
                // fails to compile here.
                binding.tvSalesTitle.text = when (salesCardDto.type) {
                    SalesCardType.SALESMEETING -> itemView.context.getString(2131952221, eventName)
                    SalesCardType.INFORMATIONMEETING -> itemView.context.getString(2131952218, eventName)
                    SalesCardType.SALESSTART -> itemView.context.getString(2131952224, eventName)
                }

                val doorsOpenText: TextView = binding.tvSalesMeetingDoorsOpen
                val doorsOpenAt: String? = salesCardDto.salesMeeting?.doorsOpenAt
                // The doors-open time is shown only when the meeting has one; the date fallback
                // below can hide it again.
                if (doorsOpenAt != null) {
                    // The "H:mm" pattern gives hour and minutes in the locale of the app language,
                    // e.g. 18:30.
                    doorsOpenText.text = DateTimeFormatter.ofPattern("H:mm", Locale(AppUtils.getLanguageCode()))
                        .format(AppUtils.parseDate(doorsOpenAt))
                    doorsOpenText.visibility = View.VISIBLE
                } else {
                    doorsOpenText.visibility = View.GONE
                }

                val salesMeetingDateText: TextView = binding.tvPointOfTime
                val salesMeetingLocationLayout: View = binding.llSalesMeetingLocation
                val upcomingSalesMeetingDate = salesCardDto.salesMeeting?.upcomingSalesMeetingDate
                // Both rows are reset to visible first because a recycled holder may still have
                // them hidden from a previous item; the branches below hide what the current item
                // lacks.
                binding.llPointOfTime.visibility = View.VISIBLE
                salesMeetingLocationLayout.visibility = View.VISIBLE
                // There are three cases. A meeting date shows that date and leaves location and
                // doors time as set. No meeting date but a start date that parses shows the start
                // date and hides location and doors time. Otherwise the date row, the location and
                // the doors time are all hidden.
                if (upcomingSalesMeetingDate != null) {
                    salesMeetingDateText.text = AppUtils.formatDateTimeLong(upcomingSalesMeetingDate)
                } else {
                    // Without an upcoming sales meeting, fall back to the pre-sale start date
                    val preSaleStartDate: String? = salesCardDto.preSaleStartDate
                    // The start date must both exist and parse, so a string that parseDate cannot
                    // read ends in the hiding branch instead of being formatted.
                    if (preSaleStartDate != null && AppUtils.parseDate(preSaleStartDate) != null) {
                        salesMeetingDateText.text =
                            AppUtils.formatDateTimeLong(AppUtils.parseDate(preSaleStartDate))
                        salesMeetingLocationLayout.visibility = View.GONE
                        doorsOpenText.visibility = View.GONE
                    } else {
                        binding.llPointOfTime.visibility = View.GONE
                        salesMeetingLocationLayout.visibility = View.GONE
                        doorsOpenText.visibility = View.GONE
                    }
                }

                val preSaleDeadlineDate: String? = salesCardDto.preSaleDeadlineDate
                // The pre-emption deadline row appears only when the card has a deadline.
                if (preSaleDeadlineDate != null) {
                    binding.tvPreemptionDeadline.text =
                        AppUtils.formatDateTimeLong(AppUtils.parseDate(preSaleDeadlineDate))
                    binding.llPreemptionDeadline.visibility = View.VISIBLE
                } else {
                    binding.llPreemptionDeadline.visibility = View.GONE
                }

                val openMapButton: ViewButton = binding.btnZallaTraSalesMeetingOpenMap
                val salesMeeting = salesCardDto.salesMeeting
                val streetAddress: String? = salesMeeting?.streetAddress
                // The address line needs both a meeting and a street address. Zip code and city
                // fall back to empty strings: street S with zip Z and city C gives "S, Z C", and S
                // alone gives S followed by a comma and two spaces.
                if (salesMeeting != null && streetAddress != null) {
                    val str: String = streetAddress + ", " + (salesMeeting.zipCode ?: "") + " " +
                        (salesMeeting.city ?: "")
                    binding.tvSalesMeetingLocation.text = str
                    openMapButton.visibility = View.VISIBLE
                    // The lambda captures str and salesMeeting from this bind, so a click reports
                    // the address of the item bound here.
                    openMapButton.onClick = {
                        // The meeting's map position goes to the listener with the composed address.
                        salesMeeting.geoLocation?.let { holder.listener?.onLocationSelected(str, it) }
                    }
                    openMapButton.text = itemView.context.getString(2131952211)
                    openMapButton.type = ButtonType.TEXT
                    openMapButton.iconRight = 2131165445
                    openMapButton.modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                } else {
                    // Without a meeting address, both the location row and its map button are
                    // hidden, even when the date branch above left the row visible.
                    salesMeetingLocationLayout.visibility = View.GONE
                    openMapButton.visibility = View.GONE
                }

                // Sales cards hide the event CTA; their own CTA only calls onDismiss on the
                // listener.
                binding.btnZallaTraEventCta.visibility = View.GONE
                val ctaButton: ViewButton = binding.btnSalesCardCta
                ctaButton.onClick = {
                    holder.listener?.onDismiss()
                }
                ctaButton.text = itemView.context.getString(2131952212)
                ctaButton.type = ButtonType.TEXT
                ctaButton.iconRight = 2131165373
                ctaButton.modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            }

            is ShowingViewHolder -> {
                // The holder type came from getItemViewType for this position, so the item is a
                // Showing.
                val showing = listItem as HousingEventItem.Showing
                val binding: DropdownBinding = holder.binding
                binding.clZallaTraDisplay.clipToOutline = true
                val itemView2: View = holder.itemView
                binding.tvZallaTraDisplayTitle.text = itemView2.context.getString(2131952265)
                val descriptionText: TextView = binding.tvZallaTraDisplayDescription
                // The description gets a default text here and is replaced further down when the
                // card carries its own description, which also resets text left in a recycled
                // holder.
                descriptionText.text = itemView2.context.getString(2131952260)
                val dropdownTitleText: TextView = binding.tvDropdownTitle
                dropdownTitleText.text = itemView2.context.getString(2131952264)
                // The open state lives only in the container's visibility, not in isExpanded or
                // the item, so it is not kept per item when holders are recycled.
                binding.clDropdownButton.setOnClickListener {
                    // Opens or closes the showing's times and place, swapping the arrow.
                    val open = binding.clDropdownContentContainer.visibility != View.VISIBLE
                    binding.clDropdownContentContainer.visibility = if (open) View.VISIBLE else View.GONE
                    binding.ivDropdownArrow.setImageResource(if (open) 2131165402 else R.drawable.ic_arrow_down)
                }

                val showingsCardDto = showing.showingsCardDto
                val displayTimesText: TextView = binding.tvZallaTraDisplayTimes
                // Each date entry becomes one line: the long date-time of from, an en dash, then
                // to as H:mm. For example, a to value at 19:00 gives the long from text, a dash
                // and 19:00. A missing end is dropped together with its dash, and an entry with
                // neither end gives an empty line.
                if (showingsCardDto.dates.isNotEmpty()) {
                    val string3: String = itemView2.context.getString(2131952263)
                    binding.tvDisplayTimesTitle.text = AppUtils.appendColon(string3)
                    displayTimesText.visibility = View.VISIBLE
                    displayTimesText.text = showingsCardDto.dates.joinToString("\n") { date ->
                        listOfNotNull(
                            date.from?.let { AppUtils.formatDateTimeLong(AppUtils.parseDate(it)) },
                            date.to?.let { DateTimeFormatter.ofPattern("H:mm").format(AppUtils.parseDateTime(it)) },
                        ).joinToString("\u2013")
                    }
                } else {
                    displayTimesText.visibility = View.GONE
                }

                val registerUrl: String? = showingsCardDto.registerUrl
                val ctaButton2: ViewButton = binding.btnZallaTraDisplayCta
                // The register button shows only with a URL; its click sends the URL to
                // onItemSelected, the same listener call ClickHandler makes for kind 0.
                if (registerUrl != null) {
                    ctaButton2.visibility = View.VISIBLE
                    ctaButton2.text = itemView2.context.getString(2131952261)
                    ctaButton2.align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN
                    ctaButton2.type = ButtonType.SECONDARY
                    ctaButton2.modifier = Modifier.padding(top = 16.dp)
                    ctaButton2.onClick = { holder.listener?.onItemSelected(registerUrl) }
                    ctaButton2.iconRight = 2131165373
                } else {
                    ctaButton2.visibility = View.GONE
                }

                val streetAddressText: TextView = binding.tvZallaTraDisplayCenterAddress
                val readableAddress: String? = showingsCardDto.address.place?.readableAddress
                // The address line shows only when the place has a readable address.
                if (readableAddress != null) {
                    streetAddressText.text = readableAddress
                    streetAddressText.visibility = View.VISIBLE
                } else {
                    streetAddressText.visibility = View.GONE
                }

                val place2 = showingsCardDto.address.place
                val ctaButton3: ViewButton = binding.btnZallaTraDisplayCenterOpenMap
                // The map button needs a place with a geo location. On click the readable address
                // is read again from the card, so it may be null when the place has only a
                // location.
                if (place2 != null && place2.geoLocation != null) {
                    ctaButton3.visibility = View.VISIBLE
                    ctaButton3.text = itemView2.context.getString(2131952211)
                    ctaButton3.modifier = Modifier.padding(top = 8.dp)
                    ctaButton3.onClick = {
                        holder.listener?.onLocationSelected(showingsCardDto.address.place?.readableAddress, place2.geoLocation)
                    }
                    ctaButton3.type = ButtonType.TEXT
                    ctaButton3.iconRight = 2131165445
                } else {
                    ctaButton3.visibility = View.GONE
                }

                val string4: String? = showingsCardDto.description
                if (string4 != null) {
                    // The description is HTML. It is rendered to plain text in compact mode, which
                    // drops the markup, and trailing whitespace such as newlines left by block
                    // elements is trimmed.
                    descriptionText.text = HtmlCompat.fromHtml(string4, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .toString()
                        .trimEnd()
                }

                val addressTypeText: TextView = binding.tvZallaTraDisplayCenterTitle
                // The address heading depends on the address type. Apartment and center each have
                // their own string, every other type gets a shared one, and each gets a trailing
                // colon.
                when (showingsCardDto.address.addressType) {
                    ShowingAddressType.OPENHOUSEEVENTAPARTMENT -> {
                        val str2: String = itemView2.context.getString(2131952259)
                        addressTypeText.text = AppUtils.appendColon(str2)
                    }

                    ShowingAddressType.OPENHOUSEEVENTCENTER -> {
                        val str2: String = itemView2.context.getString(2131952262)
                        addressTypeText.text = AppUtils.appendColon(str2)
                    }

                    else -> {
                        val str2: String = itemView2.context.getString(2131951957)
                        addressTypeText.text = AppUtils.appendColon(str2)
                    }
                }

                // isExpanded only opens the content and sets the arrow to the open image; it never
                // closes a container here.
                if (isExpanded) {
                    AppUtils.show(binding.clDropdownContentContainer)
                    binding.ivDropdownArrow.setImageResource(2131165402)
                }

                val collaborationTheme: CollaborationTheme? = showing.collaborationTheme
                // Collaboration showings tint the title and arrow with one color. Every other
                // case, null included, restores the colors saved in the holder, so a recycled view
                // loses an earlier tint.
                if (collaborationTheme != null && collaborationTheme == CollaborationTheme.COLLABORATION) {
                    val color: Int = ContextCompat.getColor(itemView2.context, 2131034904)
                    dropdownTitleText.setTextColor(color)
                    binding.ivDropdownArrow.imageTintList = ColorStateList.valueOf(color)
                } else {
                    dropdownTitleText.setTextColor(holder.defaultTitleColors)
                    binding.ivDropdownArrow.imageTintList = holder.defaultArrowTint
                }
            }
        }
    }


    /**
     * The required child views are looked up one by one in nested checks, and before each lookup i
     * (or i2 for the sales card) is set to the ID being looked up. The first lookup that returns
     * null ends the chain, so the exception below names that view through getResourceName. The
     * holder gets the adapter's listener as it is at this moment.
     */
    public final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 1 is a showing, anything else a sales card
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView adds item views itself, and a view
            // already attached to parent could not be added again. Parent is still passed so that
            // layout params come from it.
            val inflate: View = LayoutInflater.from(parent.context).inflate(2131492980, parent, false)
            var i: Int = 2131296470
            val btnZallaTraDisplayCenterOpenMap: ViewButton? =
                ViewBindings.findChildViewById<ViewButton>(inflate, 2131296470)
            if (btnZallaTraDisplayCenterOpenMap != null) {
                i = 2131296471
                val btnZallaTraDisplayCta: ViewButton? =
                    ViewBindings.findChildViewById<ViewButton>(inflate, 2131296471)
                if (btnZallaTraDisplayCta != null) {
                    i = 2131296563
                    val clDropdownButton: ConstraintLayout? =
                        ViewBindings.findChildViewById<ConstraintLayout>(inflate, 2131296563)
                    if (clDropdownButton != null) {
                        i = 2131296564
                        val clDropdownContentContainer: ConstraintLayout? =
                            ViewBindings.findChildViewById<ConstraintLayout>(inflate, 2131296564)
                        if (clDropdownContentContainer != null) {
                            // The inflated root is the card itself and is passed twice, as root
                            // and as clZallaTraDisplay. A different root type throws
                            // ClassCastException instead of the exception below.
                            val clZallaTraDisplay: ConstraintLayout = inflate as ConstraintLayout
                            i = 2131296783
                            val ivDropdownArrow: ImageView? =
                                ViewBindings.findChildViewById<ImageView>(inflate, 2131296783)
                            if (ivDropdownArrow != null) {
                                i = 2131297281
                                val tvDisplayTimesTitle: TextView? =
                                    ViewBindings.findChildViewById<TextView>(inflate, 2131297281)
                                if (tvDisplayTimesTitle != null) {
                                    i = 2131297282
                                    val tvDropdownTitle: TextView? =
                                        ViewBindings.findChildViewById<TextView>(inflate, 2131297282)
                                    if (tvDropdownTitle != null) {
                                        i = 2131297341
                                        val tvZallaTraDisplayCenterAddress: TextView? =
                                            ViewBindings.findChildViewById<TextView>(inflate, 2131297341)
                                        if (tvZallaTraDisplayCenterAddress != null) {
                                            i = 2131297342
                                            val tvZallaTraDisplayCenterTitle: TextView? =
                                                ViewBindings.findChildViewById<TextView>(inflate, 2131297342)
                                            if (tvZallaTraDisplayCenterTitle != null) {
                                                i = 2131297343
                                                val tvZallaTraDisplayDescription: TextView? =
                                                    ViewBindings.findChildViewById<TextView>(inflate, 2131297343)
                                                if (tvZallaTraDisplayDescription != null) {
                                                    i = 2131297344
                                                    val tvZallaTraDisplayTimes: TextView? =
                                                        ViewBindings.findChildViewById<TextView>(inflate, 2131297344)
                                                    if (tvZallaTraDisplayTimes != null) {
                                                        i = 2131297345
                                                        val tvZallaTraDisplayTitle: TextView? =
                                                            ViewBindings.findChildViewById<TextView>(inflate, 2131297345)
                                                        if (tvZallaTraDisplayTitle != null) {
                                                            val dropdownBinding: DropdownBinding = DropdownBinding(
                                                                clZallaTraDisplay,
                                                                btnZallaTraDisplayCenterOpenMap,
                                                                btnZallaTraDisplayCta,
                                                                clDropdownButton,
                                                                clDropdownContentContainer,
                                                                clZallaTraDisplay,
                                                                ivDropdownArrow,
                                                                tvDisplayTimesTitle,
                                                                tvDropdownTitle,
                                                                tvZallaTraDisplayCenterAddress,
                                                                tvZallaTraDisplayCenterTitle,
                                                                tvZallaTraDisplayDescription,
                                                                tvZallaTraDisplayTimes,
                                                                tvZallaTraDisplayTitle
                                                            )
                                                            return ShowingViewHolder(
                                                                dropdownBinding,
                                                                listener
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and i still holds that lookup's ID. For
            // example, a missing dropdown arrow leaves i at the arrow's ID, and the message names
            // that resource.
            throw NullPointerException(
                StringBuilder().append("Missing required view with ID: ")
                    .append(inflate.resources.getResourceName(i)).toString()
            )
        }
        // Sales card path, reached for every view type other than 1; getItemViewType produces only
        // 0 for it.
        val inflate2: View = LayoutInflater.from(parent.context).inflate(2131492983, parent, false)
        var i2: Int = 2131296472
        val btnZallaTraEventCta: ViewButton? = ViewBindings.findChildViewById<ViewButton>(inflate2, 2131296472)
        if (btnZallaTraEventCta != null) {
            i2 = 2131296476
            val btnZallaTraSalesMeetingOpenMap: ViewButton? =
                ViewBindings.findChildViewById<ViewButton>(inflate2, 2131296476)
            if (btnZallaTraSalesMeetingOpenMap != null) {
                i2 = 2131296513
                val btnSalesCardCta: ViewButton? = ViewBindings.findChildViewById<ViewButton>(inflate2, 2131296513)
                if (btnSalesCardCta != null) {
                    // The root must be a ConstraintLayout and serves as both root and clSalesCard
                    // in the binding. The cast comes after the three button lookups, so a missing
                    // button is reported before a wrong root type throws ClassCastException.
                    val clSalesCard: ConstraintLayout = inflate2 as ConstraintLayout
                    i2 = 2131296882
                    val llPointOfTime: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(inflate2, 2131296882)
                    if (llPointOfTime != null) {
                        i2 = 2131296887
                        val llPreemptionDeadline: LinearLayout? =
                            ViewBindings.findChildViewById<LinearLayout>(inflate2, 2131296887)
                        if (llPreemptionDeadline != null) {
                            i2 = 2131296896
                            val llSalesMeetingLocation: LinearLayout? =
                                ViewBindings.findChildViewById<LinearLayout>(inflate2, 2131296896)
                            if (llSalesMeetingLocation != null) {
                                i2 = 2131297379
                                val tvPointOfTime: TextView? = ViewBindings.findChildViewById<TextView>(inflate2, 2131297379)
                                if (tvPointOfTime != null) {
                                    i2 = 2131297400
                                    val tvPreemptionDeadline: TextView? =
                                        ViewBindings.findChildViewById<TextView>(inflate2, 2131297400)
                                    if (tvPreemptionDeadline != null) {
                                        i2 = 2131297463
                                        val tvSalesMeetingDoorsOpen: TextView? =
                                            ViewBindings.findChildViewById<TextView>(inflate2, 2131297463)
                                        if (tvSalesMeetingDoorsOpen != null) {
                                            i2 = 2131297464
                                            val tvSalesMeetingLocation: TextView? =
                                                ViewBindings.findChildViewById<TextView>(inflate2, 2131297464)
                                            if (tvSalesMeetingLocation != null) {
                                                i2 = 2131297465
                                                val tvSalesTitle: TextView? =
                                                    ViewBindings.findChildViewById<TextView>(inflate2, 2131297465)
                                                if (tvSalesTitle != null) {
                                                    return SalesViewHolder(
                                                        SalesCardBinding(
                                                            clSalesCard,
                                                            btnZallaTraEventCta,
                                                            btnZallaTraSalesMeetingOpenMap,
                                                            btnSalesCardCta,
                                                            clSalesCard,
                                                            llPointOfTime,
                                                            llPreemptionDeadline,
                                                            llSalesMeetingLocation,
                                                            tvPointOfTime,
                                                            tvPreemptionDeadline,
                                                            tvSalesMeetingDoorsOpen,
                                                            tvSalesMeetingLocation,
                                                            tvSalesTitle
                                                        ),
                                                        listener
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the sales card lookups returned null, and i2 names that view.
        throw NullPointerException(
            StringBuilder().append("Missing required view with ID: ")
                .append(inflate2.resources.getResourceName(i2)).toString()
        )
    }
}
