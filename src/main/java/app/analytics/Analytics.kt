package app.analytics

import androidx.compose.runtime.Composable
import com.amplitude.core.Amplitude
import no.talvevex.obosapp.di.ObosMedlemApplication

/**
 * Amplitude tracking: the events, event properties and screens the app reports, and the calls that
 * send them to the Amplitude instance the Application holds.
 */
object Analytics {
    private val wordBreak = Regex("(?<=[a-z0-9])(?=[A-Z])")

    @Suppress("EnumEntryName")
    enum class Event {
        CategoryClick, DiscountCodeCopy, DownloadInvoice, EditPhone, ExternalCtaClick,
        MemberServiceSendForm, OnhEltelinPurchaseConfirm, OnhProjectInterestSignupExternal,
        OnhProjectInterestSignupSuccess, OpenArticle, OpenCampaign, OpenCampaignDirectLink,
        OpenContest, OpenEvent, OpenPartner, ParticipateContest, PelnoTraConfirm,
        PelnoTraUpdateEmailOpenDialog, PreemptionRegister, PreemptionRegisterStart,
        PreemptionWithdraw, Preemtion, PromotedSwipeLeft, PromotedSwipeRight, RelatedBenefitClick,
        SearchBenefits, SelectBenefitCategory, SelectCategory, SelectPromotedBenefit, StarBenefit,
        UnStarBenefit;

        /** "SearchBenefits" is sent as "Search Benefits". */
        val eventType: String get() = name.replace(wordBreak, " ")
    }

    typealias AnalyticsEvent = Event
    typealias UserAction = Event

    @Suppress("EnumEntryName")
    enum class Param {
        AdTitle, BiddingType, COMPONENT_TYPE, CaseNumber, Category, Destination, DiscountCode,
        EventType, FormTopic, GroupId, HABBIE_ACCESSIBILITY, InterestSignupType,
        ListPlacementIndex, ProjectId, ProjectName, Query, Slug, TITLE, Title, Type, URL_TEXT, Url;

        /** "ListPlacementIndex" is sent as "list_placement_index". */
        val key: String get() = name.replace(wordBreak, "_").lowercase()
    }

    typealias AnalyticsParam = Param
    typealias Property = Param

    enum class Screen {
        Article, Consents, ContactUs, ContentFeed, EditDeliveryAddress, EditEmail,
        EditInvoiceAddress, EditVisitingAddress, Event, Favorites, Housing, HousingNew, Invoice,
        Membership, MembershipCard, Partner, PelnoTra, RegionFilter, Settings, Subscriptions;

        val screenName: String get() = name.replace(wordBreak, " ")
    }

    typealias ScreenName = Screen
    typealias AnalyticsScreen = Screen
    typealias ContentType = Screen

    /** Null property values are left out. */
    fun track(amplitude: Amplitude, event: Event, properties: Map<Param, Any?>? = null) {
        amplitude.track(
            event.eventType,
            properties?.filterValues { it != null }?.mapKeys { it.key.key },
        )
    }

    fun logEvent(amplitude: Amplitude, event: Event, params: Map<Param, Any?> = emptyMap()) =
        track(amplitude, event, params)

    fun logEvent(event: Event, params: Map<Param, Any?> = emptyMap()) =
        track(ObosMedlemApplication.amplitude, event, params)

    fun Amplitude.trackEvent(event: Event, properties: Map<Param, Any?>? = null) =
        track(this, event, properties)

    /** A screen view, sent as Amplitude's own screen-viewed event. */
    fun screen(amplitude: Amplitude, screenName: Screen, screenTitle: String?) {
        amplitude.track(
            "[Amplitude] Screen Viewed",
            listOfNotNull(
                "[Amplitude] Screen Name" to screenName.screenName,
                screenTitle?.let { "title" to it },
            ).toMap(),
        )
    }

    fun logScreen(screen: Screen) = screen(ObosMedlemApplication.amplitude, screen, null)

    fun logScreen(amplitude: Amplitude, screen: Screen, title: String?) = screen(amplitude, screen, title)

    fun logScreenView(amplitude: Amplitude, screen: Screen, title: String?) = screen(amplitude, screen, title)

    fun trackScreen(screen: Screen) = screen(ObosMedlemApplication.amplitude, screen, null)

    fun trackScreen(amplitude: Amplitude, screen: Screen, title: String?) = screen(amplitude, screen, title)

    /** Tracks the screen each time it is resumed. */
    @Composable
    fun TrackScreen(screen: Screen) = ScreenTrackingComposable(screen, null)

    @Composable
    fun ScreenView(screen: Screen) = ScreenTrackingComposable(screen, null)

    /** The slug (or else the title) goes with each screen view. */
    @Composable
    fun TrackScreenView(screen: Screen, slug: String?, title: String? = null) =
        ScreenTrackingComposable(screen, slug ?: title)
}

/** Another name of Analytics, as some callers import it. */
object AnalyticsKeys {
    typealias AnalyticsEvent = Analytics.Event
    typealias AnalyticsParam = Analytics.Param
}

/** The Amplitude instance the Application holds. */
typealias AmplitudeTracker = com.amplitude.android.Amplitude
typealias EventTracker = com.amplitude.android.Amplitude
