/*
 * Defines the two parcelable singleton options that filters can hold, so they fit into a Bundle.
 */
package app.talvavio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FilterOption : Parcelable {
    @Parcelize
    object AnyOption : FilterOption()

    @Parcelize
    object NoneOption : FilterOption()
}
