/*
 * Copies each emitted value onto one of three fragment screens, and the integer kind given at
 * construction picks which one. onChanged casts both the value and the fragment to the types that
 * kind implies, so a wrong pairing fails with a ClassCastException on the first emission. For a
 * loaded ad it stores the ad and star state on the fragment, logs an analytics event, fills every
 * detail row, wires click actions, then asks for a delayed refresh and reports the content ready.
 * For the price filter it writes the range to the slider, the inputs and the fragment's fields,
 * and for the project list it toggles a section and feeds the fragment's adapter. View writes go
 * through a nullable binding cast, so a null binding skips them while fragment fields are still
 * assigned.
 */
package app.housing.listeners

import android.util.Base64
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import app.ui.listeners.FragmentAnalyticsInvoker
import app.analytics.AnalyticsEvent
import app.base.BaseBindingFragment
import no.talvevex.obosapp.databinding.FragmentHousingAdBinding
import app.bindings.HousingFilterBinding
import app.bindings.ZallaTraBinding
import app.deeplink.AppUtils
import app.ui.components.ButtonType
import app.util.StringUtils
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction
import app.housing.observers.HousingFilterState
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.PreemptionStatusType
import no.talvevex.obosapp.models.PriceType
import no.talvevex.obosapp.models.ReportPreemption
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.ProjectListState
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdResult
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * One observer class serves three screens, chosen by kind. 0 expects a HousingAdFragment fed
 * HousingAdResult, 1 a HousingFilterFragment fed HousingFilterState, and any other value a
 * ZallaTraFragment fed ProjectListState.
 */
class HousingObserver(
    val fragment: BaseBindingFragment<*>,
    val kind: Int
) : Observer<Any> {

    /**
     * Dispatches on kind, not on the runtime type of value, so with kind 0 an unexpected state
     * object throws at the cast instead of reaching another branch. The observer is stateless
     * apart from its two constructor values, so all lasting state it produces lives on the
     * fragment or its views.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // Both casts run before any view is touched, so a mismatched value or fragment
                // fails before the screen is partly updated.
                val result = value as HousingAdResult
                val f = fragment as HousingAdFragment
                // Loading puts a wait message into the state handler, made by lowercasing the
                // default loading text with the device locale and inserting it into the
                // content_wait template. Success fills the whole ad screen. Failure replaces the
                // content with an error message.
                when (result) {
                    is HousingAdResult.Loading -> {
                        (f.binding as FragmentHousingAdBinding?)?.stateHandler?.setState(
                            LoadingState(f.getString(R.string.default_loading_text).lowercase(Locale.getDefault()).let { f.getString(R.string.content_wait, it) })
                        )
                    }

                    is HousingAdResult.Success -> {
                        // The ad and its starred flag are stored on the fragment before any row is
                        // filled, because the register-button setup further down reads the
                        // address, building type and advisor back from f.housingAd rather than
                        // from the local ad.
                        val ad = result.housingAd
                        f.isStarred = ad.starred
                        f.housingAd = ad
                        // The logged case number prefers crmCaseNumber and falls back to
                        // caseNumber when it is null; the case-number row below uses the same
                        // fallback. The event is logged on each Success this observer receives, so
                        // a value delivered twice is logged twice.
                        f.analytics.logEvent(
                            AnalyticsEvent.PREEMPTION_OPEN,
                            hashMapOf(
                                "case_number" to (ad.crmCaseNumber ?: ad.caseNumber),
                                "ad_title" to ad.address.readableStringShort
                            )
                        )

                        (f.binding as FragmentHousingAdBinding?)?.deadline?.title = (
                            AppUtils.appendColon(f.getString(R.string.preemption_deadline))
                        )
                        (f.binding as FragmentHousingAdBinding?)?.timeOfRegistration?.title = (
                            AppUtils.appendColon(f.getString(R.string.register_time))
                        )
                        (f.binding as FragmentHousingAdBinding?)?.seniority?.title = (
                            AppUtils.appendColon(f.getString(R.string.seniority))
                        )

                        // This status object drives the deadline, registration, seniority and
                        // withdrawal rows, and then decides which action the main button gets.
                        val preemptionStatus = result.preemptionStatus
                        (f.binding as FragmentHousingAdBinding?)?.deadline?.subTitle = (
                            AppUtils.formatDateTimeLong(preemptionStatus.deadline)
                        )
                        // Without a report time the registration row is hidden rather than left
                        // with an empty subtitle. This method only ever hides that row and never
                        // sets it back to VISIBLE.
                        if (preemptionStatus.timeOfReport != null) {
                            (f.binding as FragmentHousingAdBinding?)?.timeOfRegistration?.subTitle = (
                                AppUtils.formatLocalDate(preemptionStatus.timeOfReport)
                            )
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.timeOfRegistration?.visibility = View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.seniority?.subTitle = (
                            when {
                                // The internal flag wins over any date: with seniorityInternal
                                // true the employee text is shown even when a seniority date is
                                // also present.
                                preemptionStatus.seniorityInternal -> f.getString(R.string.obos_employee)
                                // The !seniorityInternal test is already implied by the first
                                // branch failing. The !! below is only reached after the null
                                // check in this same condition, so it cannot throw here.
                                !preemptionStatus.seniorityInternal && preemptionStatus.seniority != null -> {
                                    AppUtils.formatDate(preemptionStatus.seniority!!)
                                }

                                else -> f.getString(R.string.seniority_external)
                            }
                        )
                        // Withdrawal time follows the same rule as registration time: formatted as
                        // a local date when present, hidden when null.
                        if (preemptionStatus.timeOfWithdrawal != null) {
                            (f.binding as FragmentHousingAdBinding?)?.timeOfWithdrawal?.subTitle = (
                                AppUtils.formatLocalDate(preemptionStatus.timeOfWithdrawal)
                            )
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.timeOfWithdrawal?.visibility = View.GONE
                        }

                        // Only DECIDED and UNKNOWN are handled. For DECIDED the
                        // registered-seniority row takes over from the plain seniority row, which
                        // is hidden, and the registered row is shown explicitly.
                        when (preemptionStatus.status) {
                            PreemptionStatusType.DECIDED -> {
                                // With a seniority date the row gets the seniority_date title, and
                                // the internal flag again swaps the formatted date for the
                                // employee text. Without a date the title alone reads no_seniority
                                // and the subtitle is cleared to null so no stale value from an
                                // earlier emission remains.
                                if (preemptionStatus.seniority != null) {
                                    (f.binding as FragmentHousingAdBinding?)?.registeredSeniority?.title = (
                                        AppUtils.appendColon(
                                            f.getString(R.string.seniority_date)
                                        )
                                    )
                                    (f.binding as FragmentHousingAdBinding?)?.registeredSeniority?.subTitle = (
                                        if (preemptionStatus.seniorityInternal) {
                                            f.getString(R.string.obos_employee)
                                        } else {
                                            AppUtils.formatDate(
                                                preemptionStatus.seniority!!
                                            )
                                        }
                                    )
                                } else {
                                    (f.binding as FragmentHousingAdBinding?)?.registeredSeniority?.title = (
                                        f.getString(R.string.no_seniority)
                                    )
                                    (f.binding as FragmentHousingAdBinding?)?.registeredSeniority?.subTitle = (null)
                                }

                                (f.binding as FragmentHousingAdBinding?)?.seniority?.visibility =
                                    View.GONE
                                (f.binding as FragmentHousingAdBinding?)?.registeredSeniority?.visibility = View.VISIBLE
                            }

                            // For UNKNOWN only the registered-seniority row is hidden. The plain
                            // seniority row filled above stays visible with its computed subtitle.
                            PreemptionStatusType.UNKNOWN -> {
                                (f.binding as FragmentHousingAdBinding?)?.registeredSeniority?.visibility = View.GONE
                            }
                        }

                        // The button depends on two inputs. Active with UNKNOWN gives a withdraw
                        // button. Active with DECIDED defers to applyViewStyles. Inactive with
                        // reportPreemptionAllowed gives a register button, and inactive without it
                        // also defers to applyViewStyles. Example: active false and
                        // reportPreemptionAllowed true yields the register button.
                        if (preemptionStatus.active) {
                            when (preemptionStatus.status) {
                                PreemptionStatusType.UNKNOWN -> {
                                    (f.binding as FragmentHousingAdBinding?)?.withdrawButton?.apply {
                                        text = f.getString(R.string.preemption_withdraw_button)
                                        // loading and enable are reset along with the text and
                                        // handler, so a button an earlier emission left loading or
                                        // disabled becomes usable again for this status.
                                        loading = false
                                        enable = true
                                        // The withdraw handler is given the fragment, the constant
                                        // 0 and the current status object, so it acts on the
                                        // status from this emission.
                                        onClick = WithdrawDialogAction(
                                            f,
                                            0,
                                            preemptionStatus
                                        )
                                    }
                                }

                                PreemptionStatusType.DECIDED -> {
                                    // No text or handler is assigned on this path; how the button
                                    // looks is left to the fragment's applyViewStyles.
                                    f.applyViewStyles()
                                }
                            }
                        } else {
                            if (ad.reportPreemptionAllowed) {
                                // The report payload mixes sources: address, building type and
                                // advisor come from f.housingAd, which was set from ad above, the
                                // two case numbers from the status, and the internal-right flag
                                // from the result itself.
                                val reportPreemption = ReportPreemption(
                                    f.housingAd.address.readableStringShort,
                                    preemptionStatus.caseNumber,
                                    preemptionStatus.crmCaseNumber,
                                    result.hasInternalPreemptionRight,
                                    f.housingAd.buildingType,
                                    f.housingAd.advisor
                                )
                                (f.binding as FragmentHousingAdBinding?)?.withdrawButton?.apply {
                                    text = f.getString(R.string.preemption_register_button)
                                    loading = false
                                    enable = true
                                    // The register handler receives the status, the fragment and
                                    // the payload just built, so a click reports exactly these
                                    // values.
                                    onClick = RegisterPreemptionAction(
                                        preemptionStatus,
                                        f,
                                        reportPreemption
                                    )
                                }
                            } else {
                                f.applyViewStyles()
                            }
                        }

                        // A blank short address hides the toolbar value instead of showing empty
                        // text. The address row below still receives the same string either way.
                        if (!StringUtils.isBlankText(ad.address.readableStringShort)) {
                            (f.binding as FragmentHousingAdBinding?)?.toolbar?.value?.text =
                                ad.address.readableStringShort
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.toolbar?.value?.visibility = View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.addressItem?.subTitle = ad.address.readableStringShort
                        // A long press on the address copies it.
                        (f.binding as FragmentHousingAdBinding?)?.addressItem?.setOnCreateContextMenuListener(f)
                        (f.binding as FragmentHousingAdBinding?)?.bombRow?.text = "${f.getString(R.string.case_number)} ${ad.crmCaseNumber ?: ad.caseNumber}"
                        (f.binding as FragmentHousingAdBinding?)?.bombRow?.setOnCreateContextMenuListener(f)
                        (f.binding as FragmentHousingAdBinding?)?.yourPriceOfferRow?.title = (
                            AppUtils.appendColon(
                                when (ad.priceType) {
                                    // The title follows priceType: FIXED shows the appraisal label
                                    // and ASKING the asking-price label. In both cases the amount
                                    // under it is ad.price.
                                    PriceType.FIXED -> f.getString(R.string.appraisal)
                                    PriceType.ASKING -> f.getString(R.string.asking_price)
                                }
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.yourPriceOfferRow?.subTitle = (
                            AppUtils.formatPrice(ad.price)
                        )
                        // The final-price row is filled and made visible only when priceSold is
                        // non-null. Its value is converted with toInt before formatting, while the
                        // other prices go to formatPrice unconverted.
                        ad.priceSold?.let {
                            (f.binding as FragmentHousingAdBinding?)?.finalPriceRow?.title = (
                                AppUtils.appendColon(
                                    f.getString(R.string.final_price)
                                )
                            )
                            (f.binding as FragmentHousingAdBinding?)?.finalPriceRow?.subTitle = (
                                AppUtils.formatPrice(it.toInt())
                            )
                            (f.binding as FragmentHousingAdBinding?)?.finalPriceRow?.visibility =
                                View.VISIBLE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.priceWithFeesRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.price_fees_included)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.priceWithFeesRow?.subTitle = (
                            AppUtils.formatPrice(ad.priceTotal)
                        )
                        (f.binding as FragmentHousingAdBinding?)?.mortgageRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.debt)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.mortgageRow?.subTitle = (
                            AppUtils.formatPrice(ad.debt)
                        )
                        (f.binding as FragmentHousingAdBinding?)?.rentPriceRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.rental_price)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.rentPriceRow?.subTitle = (
                            AppUtils.formatPrice(ad.rent)
                        )
                        (f.binding as FragmentHousingAdBinding?)?.preemptionFeeRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.preemption_fee)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.preemptionFeeRow?.subTitle = (
                            AppUtils.formatPrice(ad.preemptionFee)
                        )
                        // With an external URL its text becomes the link label and the button gets
                        // an ExternalUrlClickListener holding the fragment, the ad and the URL.
                        // Without one only the button is hidden.
                        ad.externalUrl?.let {
                            (f.binding as FragmentHousingAdBinding?)?.externalLinkLabel?.apply {
                                text = it.text
                            }
                            (f.binding as FragmentHousingAdBinding?)?.externalLinkButton?.apply {
                                setOnClickListener(
                                    ExternalUrlClickListener(
                                        f,
                                        ad,
                                        it
                                    )
                                )
                            }
                        } ?: run {
                            (f.binding as FragmentHousingAdBinding?)?.externalLinkButton?.visibility =
                                View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.typeRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.type)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.typeRow?.subTitle = (
                            f.getString(ad.buildingType.stringRes)
                        )
                        (f.binding as FragmentHousingAdBinding?)?.roomsRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.number_of_rooms)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.roomsRow?.subTitle = (
                            AppUtils.formatRoomCount(ad.roomCount)
                        )
                        (f.binding as FragmentHousingAdBinding?)?.areaRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.area)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.areaRow?.subTitle = (ad.readableArea)
                        (f.binding as FragmentHousingAdBinding?)?.floorRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.story)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.floorRow?.subTitle = (
                            ad.floorNumber.toString()
                        )
                        (f.binding as FragmentHousingAdBinding?)?.constructionYearRow?.title = (
                            AppUtils.appendColon(
                                f.getString(R.string.construction_year)
                            )
                        )
                        (f.binding as FragmentHousingAdBinding?)?.constructionYearRow?.subTitle = (
                            ad.yearOfConstruction?.toString() ?: f.getString(R.string.no_value)
                        )
                        // Each cooperative row (name, organization number and share number) is
                        // filled with a colon-suffixed title when its value is present and hidden
                        // when it is null.
                        if (ad.cooperativeName != null) {
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeNameRow?.title = (
                                AppUtils.appendColon(
                                    f.getString(R.string.name)
                                )
                            )
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeNameRow?.subTitle = (ad.cooperativeName)
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeNameRow?.visibility =
                                View.GONE
                        }
                        // The organization number is printed through toLong().toString(), which
                        // drops any fractional part the stored number carries, so it always
                        // appears as a whole number.
                        if (ad.cooperativeOrganizationNumber != null) {
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeOrgNumber?.title = (
                                AppUtils.appendColon(
                                    f.getString(R.string.organization_number)
                                )
                            )
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeOrgNumber?.subTitle = (
                                ad.cooperativeOrganizationNumber.toLong().toString()
                            )
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeOrgNumber?.visibility =
                                View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.cooperativeOrgNumber?.setOnCreateContextMenuListener(
                            f
                        )
                        // The share number goes through toInt().toString() in the same way, so it
                        // is also printed without decimals.
                        if (ad.cooperativeShareNumber != null) {
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeItem?.title = (
                                AppUtils.appendColon(
                                    f.getString(R.string.share_number)
                                )
                            )
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeItem?.subTitle = (
                                ad.cooperativeShareNumber.toInt().toString()
                            )
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.cooperativeItem?.visibility =
                                View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.mapButton?.setOnClickListener(
                            HousingClickDispatcher(
                                f,
                                0,
                                ad
                            )
                        )
                        // Without misc info both the description heading and its text label are
                        // hidden together, so no empty heading is left on screen.
                        if (ad.miscInfoStringified != null) {
                            (f.binding as FragmentHousingAdBinding?)?.housingMiscDescriptionLabel?.text =
                                ad.miscInfoStringified
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.housingMiscDescriptionLabel?.visibility =
                                View.GONE
                            (f.binding as FragmentHousingAdBinding?)?.housingMiscDescription?.visibility =
                                View.GONE
                        }
                        // clipToOutline makes the freetext container clip its content to its
                        // outline, such as rounded corners from its background. Without freetext
                        // the whole container is hidden.
                        if (ad.freetext != null) {
                            (f.binding as FragmentHousingAdBinding?)?.freetextButton?.clipToOutline = true
                            (f.binding as FragmentHousingAdBinding?)?.freetextLabel?.text = ad.freetext
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.freetextButton?.visibility = View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.locationText?.text = ad.location
                        // The advisor block always gets name and title. The image, email button
                        // and phone button appear only when their values are present, and each
                        // missing one is hidden. With no advisor the whole block is hidden.
                        if (ad.advisor != null) {
                            // let only renames the advisor to it here; the null check above
                            // already guards it.
                            ad.advisor.let {
                                (f.binding as FragmentHousingAdBinding?)?.advisor?.apply {
                                    advisorNameRow.title = (it.name)
                                    advisorNameRow.subTitle = (it.title)
                                    if (it.image != null) {
                                        // The image arrives as a Base64 string, is decoded to
                                        // bytes with Base64.DEFAULT, and Glide loads those bytes
                                        // center-cropped into the image view. Glide.with(f) ties
                                        // the load to the fragment's lifecycle. A string that is
                                        // not valid Base64 makes Base64.decode throw
                                        // IllegalArgumentException before Glide is reached.
                                        Glide
                                            .with(f)
                                            .asDrawable()
                                            .load(
                                                Base64.decode(
                                                    it.image,
                                                    Base64.DEFAULT
                                                )
                                            )
                                            .centerCrop()
                                            .into(advisorNameImage)
                                    } else {
                                        advisorNameImage.visibility = View.GONE
                                    }
                                    // The email and phone buttons share the SECONDARY type and the
                                    // contact icon. The email handler gets the fragment, the
                                    // constant 0 and the address.
                                    if (it.email != null) {
                                        emailButton.apply {
                                            text =
                                                context.getString(R.string.email_submit_button_text)
                                            type = ButtonType.SECONDARY
                                            onClick =
                                                EmailSubmitAction(
                                                    f,
                                                    0,
                                                    it.email
                                                )
                                            iconLeft = R.drawable.ic_contact
                                        }
                                    } else {
                                        emailButton.visibility = View.GONE
                                    }
                                    if (it.phone != null) {
                                        phoneButton.apply {
                                            text =
                                                context.getString(R.string.phone_submit_button_text)
                                            type = ButtonType.SECONDARY
                                            // Of the two advisor buttons, only the phone button
                                            // gets 24dp end padding.
                                            modifier = Modifier.padding(end = 24.dp)
                                            // The advisor's phone uses CallPhoneAction with the
                                            // fragment and number. The agent's phone further down
                                            // uses ClickAction with the constant 0 instead.
                                            onClick =
                                                CallPhoneAction(
                                                    f,
                                                    it.phone
                                                )
                                            iconLeft = R.drawable.ic_contact
                                        }
                                    } else {
                                        phoneButton.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.advisor?.root?.visibility = View.GONE
                        }
                        // The heading is built in two steps: the role string gets a colon
                        // appended, and the result is inserted into the real_estate_agent
                        // template. Without an agent the whole agent section is hidden.
                        if (ad.realEstateAgent != null) {
                            ad.realEstateAgent.let {
                                (f.binding as FragmentHousingAdBinding?)?.realEstateAgentHeading?.text =
                                    f.getString(
                                        R.string.real_estate_agent,
                                        f.getString(R.string.real_estate_agent_role).let { name ->
                                            AppUtils.appendColon(name)
                                        }
                                    )
                                (f.binding as FragmentHousingAdBinding?)?.realEstateAgentLabel?.text = it.name
                                // The company line shows the agent's company when present and is
                                // hidden when null, while the agent's name label is always set.
                                if (it.company != null) {
                                    (f.binding as FragmentHousingAdBinding?)?.realEstateAgentCompanyName?.text =
                                        it.company
                                } else {
                                    (f.binding as FragmentHousingAdBinding?)?.realEstateAgentCompanyName?.visibility =
                                        View.GONE
                                }
                                // The agent's phone button is built like the advisor's, but it
                                // uses 32dp top padding instead of end padding. It is hidden when
                                // no phone is present.
                                if (it.phone != null) {
                                    (f.binding as FragmentHousingAdBinding?)?.realEstateAgentPhone?.apply {
                                        text =
                                            context.getString(R.string.phone_submit_button_text)
                                        type = ButtonType.SECONDARY
                                        onClick = ClickAction(
                                            f,
                                            0,
                                            it.phone
                                        )
                                        modifier = Modifier.padding(top = 32.dp)
                                        iconLeft = R.drawable.ic_contact
                                    }
                                } else {
                                    (f.binding as FragmentHousingAdBinding?)?.realEstateAgentPhone?.visibility = View.GONE
                                }
                            }
                        } else {
                            (f.binding as FragmentHousingAdBinding?)?.realEstateAgent?.visibility = View.GONE
                        }
                        (f.binding as FragmentHousingAdBinding?)?.presentationDocuments?.text = f.getString(
                            R.string.preemption_presentation_documents
                        )

                        // The presentation block is shown only when a start time exists. The end
                        // time is optional and is appended only when present; without a start time
                        // the whole block is hidden.
                        ad.timeOfPresentationStart?.let {
                            // var because the string may be extended with the end time below;
                            // start alone stays as formatDateTimeNo printed it.
                            var timeOfPresentation =
                                AppUtils.formatDateTimeNo(it)
                            // An end at 18:30 prints as "<start> - 18:30". withZone lets the
                            // formatter print values that carry no zone of their own, such as an
                            // Instant.
                            ad.timeOfPresentationEnd?.let { end ->
                                // End time is shown as hour:minutes in the device's time zone
                                timeOfPresentation =
                                    "$timeOfPresentation - ${
                                        DateTimeFormatter.ofPattern("H:mm")
                                            .withZone(ZoneId.systemDefault())
                                            .format(end)
                                    }"
                            }
                            (f.binding as FragmentHousingAdBinding?)?.timeOfPresentationLabel?.text =
                                timeOfPresentation
                            (f.binding as FragmentHousingAdBinding?)?.timeOfPresentation?.clipToOutline = true
                            (f.binding as FragmentHousingAdBinding?)?.timeOfPresentation?.apply {
                                // Visibility is set to VISIBLE explicitly, so a block hidden by an
                                // earlier emission without a start time appears again.
                                visibility = View.VISIBLE
                            }
                        } ?: run {
                            (f.binding as FragmentHousingAdBinding?)?.timeOfPresentation?.visibility =
                                View.GONE
                        }
                        // refreshUi is handed to runDelayed with a delay of 150L, while
                        // onContentReady is called directly on the next line without waiting for
                        // it.
                        AppUtils.runDelayed(150L) { f.refreshUi() }
                        f.onContentReady()
                    }

                    is HousingAdResult.Failure -> {
                        // Only two error kinds are mapped. NETWORKERROR gets the error_404_title
                        // heading and INTERNALERROR the general error heading, while the detail
                        // text is the same for both. The message also carries a
                        // FragmentAnalyticsInvoker built with 1 and the fragment.
                        val errorHeading = when (result.error) {
                            ObosHttpError.NETWORKERROR -> f.getString(R.string.error_404_title)
                            ObosHttpError.INTERNALERROR -> f.getString(R.string.general_error_dialog_heading)
                        }
                        (f.binding as FragmentHousingAdBinding?)?.stateHandler?.setState(
                            MessageAction(
                                errorHeading,
                                f.getString(R.string.precached_error_message_details),
                                FragmentAnalyticsInvoker(
                                    1,
                                    f
                                )
                            )
                        )
                    }
                }
            }
            // The filter state is written both to views and to the fragment's fields, so the
            // fragment holds the same range the slider shows.
            1 -> {
                val m = value as HousingFilterState
                val f = fragment as HousingFilterFragment
                (f.binding as HousingFilterBinding?)?.priceFilter?.filterHeader?.text = if (m.infiniteMax) {
                    // infiniteMax swaps the slider title for the "price not specified"
                    // text.
                    f.getString(R.string.filter_price_not_specified)
                } else {
                    f.getString(R.string.price)
                }
                (f.binding as HousingFilterBinding?)?.priceFilter?.textView27?.text = f.getString(R.string.balcony)
                (f.binding as HousingFilterBinding?)?.priceFilter?.rangeSliderWrapper?.slider?.apply {
                    // The slider takes a two-element list of floats, lower bound first. With min
                    // 1000000 and max 5000000 it receives [1000000.0, 5000000.0].
                    values = listOf(m.min.toFloat(), m.max.toFloat())
                }
                // minPrice and maxPrice are set from the same state before the inputs are
                // formatted, and both inputs show those values through formatKroner. The checkbox
                // mirrors includeDebt.
                f.minPrice = m.min
                f.maxPrice = m.max
                (f.binding as HousingFilterBinding?)?.priceFilter?.minPriceInput?.setFormattedText(
                    AppUtils.formatKroner(m.min)
                )
                (f.binding as HousingFilterBinding?)?.priceFilter?.maxPriceInput?.setFormattedText(
                    AppUtils.formatKroner(m.max)
                )
                (f.binding as HousingFilterBinding?)?.priceFilter?.checkBox?.isChecked = m.includeDebt
            }
            else -> {
                // Project-list states reach the fragment's constructionAdapter. Only Regular
                // carries items and a theme; Placeholder changes visibility alone and leaves the
                // adapter untouched.
                val m = value as ProjectListState
                val f = fragment as ZallaTraFragment
                // Placeholder hides keyInfoSection, while Regular shows it and fills the list.
                when (m) {
                    is ProjectListState.Placeholder -> {
                        (f.binding as ZallaTraBinding?)?.keyInfoSection?.visibility = View.GONE
                    }

                    is ProjectListState.Regular -> {
                        (f.binding as ZallaTraBinding?)?.keyInfoSection?.visibility = View.VISIBLE
                        // The items list is replaced and notifyDataSetChanged asks the adapter to
                        // redraw every row. If the adapter is null, all three adapter calls are
                        // skipped.
                        f.constructionAdapter?.items = m.items
                        f.constructionAdapter?.notifyDataSetChanged()
                        // The theme from the same state is assigned to the adapter last, after the
                        // change notification.
                        f.constructionAdapter?.theme = m.theme
                    }
                }
            }
        }
    }
}
