/*
 * Moves the confirmation screen's arguments into and out of a Bundle. toBundle writes them under
 * the keys "urlForBidding" and "unitName", and fromBundle reads the same keys back, so a renamed
 * key must change in both places. fromBundle throws IllegalArgumentException if the bidding URL is
 * absent or null, while the unit name may be left out.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import no.talvevex.obosapp.models.eltelin.UrlForBidding

/**
 * The arguments of [ElteLinConfirmationFragment]: where to buy or bid, and the unit's name for the
 * "regarding" line.
 */
data class ElteLinConfirmationFragmentArgs(
    val urlForBidding: UrlForBidding,
    val unitName: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("urlForBidding", urlForBidding)
        putString("unitName", unitName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElteLinConfirmationFragmentArgs {
            // Set before reading so the Parcelable can be unparcelled with the app's own classes.
            bundle.classLoader = ElteLinConfirmationFragmentArgs::class.java.classLoader
            require(bundle.containsKey("urlForBidding")) {
                "Required argument \"urlForBidding\" is missing and does not have an android:defaultValue"
            }
            @Suppress("DEPRECATION")
            val urlForBidding = bundle.getParcelable<UrlForBidding>("urlForBidding")
                ?: throw IllegalArgumentException("Argument \"urlForBidding\" is marked as non-null but was passed a null value.")
            // A missing "unitName" key reads as null, the same as the default.
            return ElteLinConfirmationFragmentArgs(urlForBidding, bundle.getString("unitName"))
        }
    }
}
