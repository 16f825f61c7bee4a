/*
 * Navigation action that carries an optional lead error to the finished screen: actionId names the
 * action, and arguments packs the error into a Bundle under the key "obosLeadError".
 */
package app.zallatra.reportinterest

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.ObosLeadError

data class ActionToReportInterestFinished(
  val obosLeadError: ObosLeadError?
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is made on the class, not on the value. A null error therefore still takes this
    // branch and is stored as a null entry under the key.
    if (Parcelable::class.java.isAssignableFrom(ObosLeadError::class.java)) {
      result.putParcelable("obosLeadError", this.obosLeadError as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ObosLeadError::class.java)) {
      result.putSerializable("obosLeadError", this.obosLeadError as Serializable?)
    } else {
      throw UnsupportedOperationException(ObosLeadError::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override val actionId: Int get() =
      R.id.action_fragmentZallaTraReportInterestFragment_to_fragmentZallaTraReportInterestFinished

  override fun toString(): String {
    return "ActionFragmentZallaTraReportInterestFragmentToFragmentZallaTraReportInterestFinished(" +
        "obosLeadError=" + obosLeadError +
        ")"
  }
}
