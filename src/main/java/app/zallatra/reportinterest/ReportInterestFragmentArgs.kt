/*
 * Rebuilds the report-interest screen's four arguments from a Bundle. Every key is required, and a
 * missing one throws IllegalArgumentException. title, projectId and groupId may hold null, while
 * leadDto must also be non-null.
 */
package app.zallatra.reportinterest

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.talvevex.obosapp.models.zallatra.LeadDto

data class ReportInterestFragmentArgs(
  val title: String?,
  val leadDto: LeadDto,
  val projectId: String?,
  val groupId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportInterestFragmentArgs {
      val __title : String?
      if (bundle.also { it.setClassLoader(ReportInterestFragmentArgs::class.java.classLoader) }.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __leadDto : LeadDto?
      if (bundle.containsKey("leadDto")) {
        if (Parcelable::class.java.isAssignableFrom(LeadDto::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadDto::class.java)) {
          // If the stored value is not a LeadDto, this cast throws ClassCastException rather than
          // IllegalArgumentException.
          __leadDto = bundle.get("leadDto") as LeadDto?
        } else {
          throw UnsupportedOperationException(LeadDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leadDto\" is missing and does not have an android:defaultValue")
      }
      // containsKey is true even for a stored null, so a null leadDto is rejected separately here.
      // For example, a bundle built with putParcelable("leadDto", null) passes the key check and
      // then fails at this point.
      if (__leadDto == null) {
        throw IllegalArgumentException("Argument \"leadDto\" is marked as non-null but was passed a null value.")
      }
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      // After the null check, __leadDto is smart-cast to LeadDto, which matches the non-null
      // constructor parameter.
      return ReportInterestFragmentArgs(__title, __leadDto, __projectId, __groupId)
    }
  }

  override fun toString(): String {
    return "ZallaTraReportInterestFragmentArgs(" +
        "title=" + title +
        ", " + "leadDto=" + leadDto +
        ", " + "projectId=" + projectId +
        ", " + "groupId=" + groupId +
        ")"
  }
}
