/*
 * Callbacks for dismissal, picking a location with optional building type, or text.
 */
package adapters

import no.talvevex.obosapp.models.zallatra.GeoLocation

interface ZallaTraListener {
    fun onDismiss()
    fun onLocationSelected(buildingType : String?, geoLocation : GeoLocation)
    fun onItemSelected(text: String)
}
