package projectlist

import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview

/**
 * Clicks in the project list: a project row, and the dismiss button of the location info.
 */
interface HousingProjectListener {
    fun onProjectClicked(propertyProjectPreview: PropertyProjectPreview)

    fun clearPreferences()
}
