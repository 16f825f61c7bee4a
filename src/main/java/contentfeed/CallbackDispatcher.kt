/*
 * Wraps one callback behind a single-argument function, and the arity value picks how that
 * callback is used. With 0, it forwards a String to a wrapped (String) -> Unit. Any other value
 * treats the callback as a LocationSortDialogFragment that receives a location result. A non-null
 * location is reported to the fragment's listener together with the selected item, and the loading
 * dialog and the fragment are dismissed. A null location starts a location settings check built
 * from the fragment's stored request.
 */
package contentfeed

import android.location.Location
import app.analytics.AnalyticsEvent
import app.housing.ui.LocationSortDialogFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class CallbackDispatcher(val arity: Int, val callback: Any): (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The caller must pair the arity with a matching callback and argument type, because a
        // mismatch throws ClassCastException at the cast.
        when(arity) {
            0 ->  (callback as kotlin.jvm.functions.Function1<String, Unit>).invoke(p1 as String)
            else -> {
                val interceptor = (callback as LocationSortDialogFragment)
                val location = p1 as Location?
                if (location != null) {
                    // The listener and the loading dialog are optional, so the safe calls skip
                    // them when they are absent.
                    interceptor.listener?.onLocationChanged(location)
                    interceptor.listener?.onSelected(interceptor.selectedItem)
                    interceptor.loadingDialog?.dismiss()
                    interceptor.dismiss()
                } else {
                    var lastLocationRequest: LocationRequest? = null
                    if (interceptor.locationRequest.value != null) {
                        lastLocationRequest = interceptor.locationRequest.value
                    }
                    // When no request is stored, the settings check is built from an empty list.
                    val locationRequests = mutableListOf<LocationRequest>()
                    if (lastLocationRequest != null) {
                        locationRequests.add(lastLocationRequest)
                    }
                    val client = LocationServices.getSettingsClient(interceptor.requireContext())
                    val locationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build()
                    val typeResult = client.checkLocationSettings(locationSettingsRequest)
                    // Both success and failure of the settings check report back to the same
                    // fragment. With the settings in place, it waits for a location fix.
                    typeResult.addOnSuccessListener { interceptor.requestLocationUpdates() }
                    // Without usable location settings there is no location to sort by.
                    typeResult.addOnFailureListener {
                        interceptor.dismiss()
                        interceptor.analyticsListener?.trackEvent(eventName = AnalyticsEvent.HOUSING_LOCATION_NOT_FOUND, params = null)
                    }
                }
            }
        }
    }
}
