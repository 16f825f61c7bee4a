package app.analytics

/**
 * The screens that a push names in the "screen" field of its push_data.
 */
@Suppress("EnumEntryName")
enum class AnalyticsScreen {
    horizonLandingPage,
    horizonCaseView,
    horizonMyPreemptions,
    horizonPreemptions,
    membershipCard,
    benefitsLandingPage,
    benefitsPage,
    benefitPage,
    contentPage,
    profile,
    editProfile,
}
