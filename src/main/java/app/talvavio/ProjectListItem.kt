/*
 * Defines the rows of the project list as a sealed type: an empty marker, a header with match
 * counts, or a project row.
 */
package app.talvavio

import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview

sealed class ProjectListItem {
    object Empty : ProjectListItem()

    /**
     * The nullable counts let the header show totals even when filtered or planned numbers are
     * missing.
     */
    data class NumMatchesHeader(
        val totalNumberOfProjects: Int,
        val numberOfMatches: Int?,
        val numberOfAppsFiltered: Int?,
        val numberOfAppsTotal: Int?,
        val showingAllProjects: Boolean,
        val showLocationInfo: Boolean,
        val numberOfPlannedProjects: Int?,
        val numberOfProjectsForSale: Int?,
    ) : ProjectListItem()

    /**
     * Each project row pairs its preview with its type, an optional label and whether filtering is
     * active.
     */
    data class Regular(
        val projectPreview: PropertyProjectPreview,
        val type: ProjectType,
        val labelStatus: LabelStatus?,
        val hasFilteredProjects: Boolean,
    ) : ProjectListItem()
}
