/*
 * Pairs an on/off switch with the open count that must be reached.
 */
package app.data

data class InAppReviewLimitTrigger(
    val limit: Int,
    val enabled: Boolean
)
