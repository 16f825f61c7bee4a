/*
 * Parcelable coordinate pair that converts to an Android Location.
 */
package no.talvevex.obosapp.models.zallatra

import android.location.Location
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoLocation(val lat: Float, val lon: Float) : Parcelable {
    val asLocation: Location
        get() = Location("").apply {
            latitude = lat.toDouble()
            longitude = lon.toDouble()
        }
}
