/*
 * Turns an incoming deep link URL into a PushDataType, then into the argument Bundle for that
 * screen. toPushDataType reads the domain, the single path segment and the query parameters.
 * getBundle writes the subtype's fields under fixed keys. A null URL, another domain, an unknown
 * segment or a missing required parameter all yield null.
 */
package no.talvevex.obosapp.models

import app.injection.EncodedSlug
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import java.io.Serializable
import no.talvevex.obosapp.models.zallatra.FilteredMatchesDto
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import okhttp3.HttpUrl

// Only links on the app's own domain with a single path segment map to a screen
fun HttpUrl?.toPushDataType(): PushDataType? = when(this?.topPrivateDomain()) {
    "deeplink.example" -> {
        // The !! cannot fail, since a null receiver already gave a null domain. Zero segments or
        // two or more make singleOrNull return null.
        this!!.pathSegments.singleOrNull()?.let {
            when(it) {
                "preemption" -> queryParameter("case-number")?.let {
                    PushDataType.HousingAdScreenPush(caseNumber = it)
                }
                "preemptions" -> PushDataType.PreemptionScreenPush
                "housing-project" -> queryParameter("id")?.let {
                    // id wins over route: with ?id=5&route=x the result is projectId "5",
                    // projectRoute null. With neither parameter the result is null.
                    PushDataType.ZallaTraScreenPush(projectRoute = null, projectId = it)
                } ?: queryParameter("route")?.let {
                    PushDataType.ZallaTraScreenPush(projectRoute = it, projectId = null)
                }
                "benefit" -> queryParameter("slug")?.let { PushDataType.BenefitScreenPush(it) }
                "benefits" -> PushDataType.BenefitsScreenPush
                "housing-projects" -> PushDataType.TalvaVioScreenPush
                "profile" -> PushDataType.ProfileScreenPush
                "content-feed" -> PushDataType.ContentFeedScreenPush(queryParameter("slug"))
                "membership-card" -> PushDataType.MembershipCardScreenPush
                else -> null
            }
        }
    }
    else -> null
}

/**
 * Only the four argument-carrying subtypes produce a Bundle; every object subtype returns null.
 */
fun PushDataType.getBundle () : Bundle? = when (this) {
    is PushDataType.ZallaTraScreenPush -> bundleOf( "route" to this.projectRoute, "id" to this.projectId).apply {
        // The filter arguments are always passed as null
        if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
            // The put method is picked at runtime from the DTO's type. If the DTO is neither
            // Parcelable nor Serializable, the key is not written at all.
            putParcelable("filterState", null)
        } else if (Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
            putSerializable("filterState", null)
        }
        if (Parcelable::class.java.isAssignableFrom(FilteredMatchesDto::class.java)) {
            putParcelable("numFilteredMatches", null)
        } else if (Serializable::class.java.isAssignableFrom(FilteredMatchesDto::class.java)) {
            putSerializable("numFilteredMatches", null)
        }
    }
    is PushDataType.HousingAdScreenPush -> bundleOf("caseNumber" to null, "crmCaseNumber" to this.caseNumber)
    is PushDataType.BenefitScreenPush -> bundleOf("id" to null, "slug" to EncodedSlug(this.slug, 1).value)
    is PushDataType.ContentFeedScreenPush -> bundleOf("slug" to this.slug)
    else -> null
}
