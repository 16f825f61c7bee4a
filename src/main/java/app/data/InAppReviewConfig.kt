/*
 * Settings for the in-app review dialog: switch, minimum build and days, two triggers.
 */
package app.data

data class InAppReviewConfig(
    val showInAppReview: Boolean,
    val minimumBuildNumber: Int,
    val minimumDaysBetweenReviewDialog: Int,
    val benefitOpen: InAppReviewLimitTrigger,
    val zallaTraOpen: InAppReviewLimitTrigger
)
