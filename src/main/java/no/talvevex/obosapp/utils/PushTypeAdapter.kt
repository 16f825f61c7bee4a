/*
 * Moshi adapter that turns the JSON text carried in a push message into a PushDataType, choosing
 * the subtype by the "screen" field. The text is parsed with org.json, the screen name is matched
 * against AnalyticsScreen constants, and each supported screen maps to one subtype, some of which
 * carry an id or route read from the same object. Unknown or missing screens give null rather than
 * an exception. Writing is not supported, so the adapter is only used for reading.
 */
package no.talvevex.obosapp.utils

import app.analytics.AnalyticsScreen
import no.talvevex.obosapp.models.PushDataType
import no.talvevex.obosapp.models.PushDataType.BenefitScreenPush
import no.talvevex.obosapp.models.PushDataType.BenefitsScreenPush
import no.talvevex.obosapp.models.PushDataType.ContentFeedScreenPush
import no.talvevex.obosapp.models.PushDataType.EditUserInformationScreenPush
import no.talvevex.obosapp.models.PushDataType.HousingAdScreenPush
import no.talvevex.obosapp.models.PushDataType.ZallaTraScreenPush
import no.talvevex.obosapp.models.PushDataType.MembershipCardScreenPush
import no.talvevex.obosapp.models.PushDataType.PreemptionScreenPush
import no.talvevex.obosapp.models.PushDataType.ProfileScreenPush
import no.talvevex.obosapp.models.PushDataType.RegisteredPreemptionsScreenPush
import org.json.JSONObject
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

class PushTypeAdapter {

    @FromJson
    fun fromJson(jsonString: String): PushDataType? {
        val obj = JSONObject(jsonString)
        // valueOf is case-sensitive and throws for an unknown name, get throws when "screen" is
        // missing, and the cast fails for a non-string; each of these returns null.
        val screen = try {
            AnalyticsScreen.valueOf(obj.get("screen") as String)
        } catch(exception: Exception) {
            return null
        }
        return when(screen) {
            AnalyticsScreen.horizonLandingPage -> {
                // project_route is checked before project_id, so an object with both gives a push
                // holding only the route; an object with neither is dropped.
                when {
                    obj.has("project_route") -> ZallaTraScreenPush(null, obj.get("project_route") as String)
                    obj.has("project_id") -> ZallaTraScreenPush(obj.get("project_id") as String, null)
                    else -> null
                }
            }
            // get throws JSONException when case_number is missing, and that exception leaves this
            // method.
            AnalyticsScreen.horizonCaseView -> HousingAdScreenPush(obj.get("case_number") as String)
            AnalyticsScreen.horizonMyPreemptions -> RegisteredPreemptionsScreenPush
            AnalyticsScreen.membershipCard -> MembershipCardScreenPush
            AnalyticsScreen.benefitsLandingPage -> BenefitsScreenPush
            // opt returns null for a missing slug, so a content push without one is still
            // accepted.
            AnalyticsScreen.contentPage -> ContentFeedScreenPush(
                obj.opt("slug") as String?
            )
            AnalyticsScreen.profile -> ProfileScreenPush
            AnalyticsScreen.editProfile -> EditUserInformationScreenPush
            AnalyticsScreen.horizonPreemptions -> PreemptionScreenPush
            AnalyticsScreen.benefitPage -> BenefitScreenPush(obj.get("benefit_route") as String)
            // benefitsLandingPage and benefitsPage map to the same BenefitsScreenPush object.
            AnalyticsScreen.benefitsPage -> BenefitsScreenPush
            else -> null
        }
    }

    @ToJson
    fun toJson(pushDataType: PushDataType): String {
        throw UnsupportedOperationException()
    }
}
