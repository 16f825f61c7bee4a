/*
 * Builds the navigation action from the detail screen to the confirmation screen. The action id
 * comes from a resource, and the arguments bundle carries urlForBidding and the optional unitName
 * under fixed string keys.
 */
package app.eltelin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.eltelin.UrlForBidding
import java.io.Serializable

public data class ActionElteLinDetailFragmentToElteLinConfirmationFragment(public val urlForBidding: UrlForBidding,
    public val unitName: String? = null) :
    NavDirections {
  public override val actionId: Int
    get() = R.id.action_elteLinDetailFragment_to_elteLinConfirmationFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
    val result = Bundle()
    // The check is made on the class, not the value, so the same branch runs on every call.
    // Parcelable is tried before Serializable, and a type with neither throws.
    if (Parcelable::class.java.isAssignableFrom(UrlForBidding::class.java)) {
      result.putParcelable("urlForBidding", this.urlForBidding as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UrlForBidding::class.java)) {
      result.putSerializable("urlForBidding", this.urlForBidding as Serializable)
    } else {
      throw UnsupportedOperationException(UrlForBidding::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null unitName is still written under its key.
    result.putString("unitName", this.unitName)
    return result
  }
}
