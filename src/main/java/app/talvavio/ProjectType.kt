package app.talvavio

/**
 * Sale status of a project in the list, from its status text.
 */
enum class ProjectType {
    COMING_FOR_SALE,
    FOR_SALE,
    UNKNOWN,
}
