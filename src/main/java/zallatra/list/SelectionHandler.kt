package zallatra.list

import android.location.Location

/**
 * Receives the sort order chosen in the sort sheet, and the device location before a choice that
 * needs it.
 */
interface SelectionHandler {
    fun onSelected(item: SelectableItem)

    fun onLocationChanged(location: Location)
}
