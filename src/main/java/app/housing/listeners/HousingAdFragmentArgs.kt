/*
 * Holds the two optional case numbers that the housing-ad screen receives and rebuilds them from a
 * Bundle. Each key is read only when present, so a missing key leaves its field null, and a
 * present key that stores null also gives null.
 */
package app.housing.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class HousingAdFragmentArgs(
    val caseNumber: String? = null,
    val crmCaseNumber: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HousingAdFragmentArgs {
            var local_caseNumber: String? = null
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = HousingAdFragmentArgs::class.java.classLoader
            if (bundle.containsKey("caseNumber")) {
                local_caseNumber = bundle.getString("caseNumber")
            }
            var local_crmCaseNumber: String? = null
            if (bundle.containsKey("crmCaseNumber")) {
                local_crmCaseNumber = bundle.getString("crmCaseNumber")
            }
            return HousingAdFragmentArgs(local_caseNumber, local_crmCaseNumber)
        }
    }
}
