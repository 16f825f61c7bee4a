/*
 * Rebuilds the finished screen's arguments from a Bundle by reading the same "obosLeadError" key
 * that ActionToReportInterestFinished writes, and throws if that key is absent.
 */
package app.zallatra.reportinterest

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.talvevex.obosapp.enums.ObosLeadError

data class ReportInterestFinishedFragmentArgs(
  val obosLeadError: ObosLeadError?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportInterestFinishedFragmentArgs {
      val __obosLeadError : ObosLeadError?
      if (bundle.also { it.setClassLoader(ReportInterestFinishedFragmentArgs::class.java.classLoader) }.containsKey("obosLeadError")) {
        if (Parcelable::class.java.isAssignableFrom(ObosLeadError::class.java) ||
            Serializable::class.java.isAssignableFrom(ObosLeadError::class.java)) {
          // The key must exist, but its value may be null; a stored null gives args with a null
          // error. A value of another type fails the cast with ClassCastException.
          __obosLeadError = bundle.get("obosLeadError") as ObosLeadError?
        } else {
          throw UnsupportedOperationException(ObosLeadError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"obosLeadError\" is missing and does not have an android:defaultValue")
      }
      return ReportInterestFinishedFragmentArgs(__obosLeadError)
    }
  }

  override fun toString(): String {
    return "ZallaTraReportInterestFinishedFragmentArgs(" +
        "obosLeadError=" + obosLeadError +
        ")"
  }
}
