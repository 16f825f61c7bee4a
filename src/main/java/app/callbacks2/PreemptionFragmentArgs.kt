/*
 * Reads the report flow's one required argument out of a navigation Bundle. fromBundle sets the
 * bundle's class loader so the stored ReportPreemption can be rebuilt, requires the key to be
 * present, and casts the stored value to ReportPreemption.
 */
package app.callbacks2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.talvevex.obosapp.models.ReportPreemption

/**
 * The argument of the report flow: the ad being reported, as ActionHousingAdFragmentToReportPreemption
 * puts it under "reportPreemption".
 */
data class PreemptionFragmentArgs(
    val reportPreemption: ReportPreemption
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreemptionFragmentArgs {
            // Unparcelling an app class needs a class loader that can find it.
            bundle.classLoader = PreemptionFragmentArgs::class.java.classLoader
            // The argument has no default, so a missing key throws instead.
            if (!bundle.containsKey("reportPreemption")) {
                throw IllegalArgumentException("Required argument \"reportPreemption\" is missing and does not have an android:defaultValue")
            }
            val reportPreemption: ReportPreemption
            // The check is on the class, not the value: if ReportPreemption implemented neither
            // interface, every call would end in the exception below.
            if (Parcelable::class.java.isAssignableFrom(ReportPreemption::class.java) ||
                Serializable::class.java.isAssignableFrom(ReportPreemption::class.java)
            ) {
                // A null or differently typed value under the key fails this cast with an
                // exception.
                @Suppress("DEPRECATION")
                reportPreemption = bundle.get("reportPreemption") as ReportPreemption
            } else {
                throw UnsupportedOperationException(ReportPreemption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return PreemptionFragmentArgs(reportPreemption)
        }
    }
}
