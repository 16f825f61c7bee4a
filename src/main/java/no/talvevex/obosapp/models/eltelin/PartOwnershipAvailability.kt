/*
 * Moshi maps the JSON availability strings to these constants through their @Json names, which
 * differ in case and form.
 */
package no.talvevex.obosapp.models.eltelin

import com.squareup.moshi.Json

enum class PartOwnershipAvailability {
    @Json(name = "available") Available,
    @Json(name = "NA") NotApplicable,
    @Json(name = "soldOut") SoldOut,
    @Json(name = "UNKNOWN") Unknown
}
