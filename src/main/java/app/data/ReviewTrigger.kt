package app.data

/**
 * The opens that count towards an in-app review prompt; each has its own limit in the remote
 * config (benefit_open, housing_project_open).
 */
enum class ReviewTrigger {
    BENEFIT_DETAIL,
    HOUSING_PROJECT
}
