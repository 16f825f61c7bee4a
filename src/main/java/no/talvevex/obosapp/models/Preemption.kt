/*
 * Parcelable case model that ties case numbers and a status to a housing ad, with a helper that
 * builds a location label from that ad.
 */
package no.talvevex.obosapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Preemption(
    val caseNumber: String,
    val crmCaseNumber: String?,
    val status: PreemptionStatus,
    val ad: HousingAdPreview,
) : Parcelable {
    // "<district or city> - <county>", leaving out the parts that are missing
    fun getLocation(): String {
        var location = ""
        ad.county?.let { location = "- ${it}" }
        // District is preferred, and city is read only when district is null. For example, county
        // null with district D gives "D " with a trailing space.
        ad.district?.let { location = "${it} $location" }
            ?: ad.address.city?.let { location = "${it} $location" }
        return location
    }
}
