/*
 * Decides when an in-app review prompt is due, using a config parsed from JSON and counters kept
 * in the default SharedPreferences. applyConfig must succeed first, because until then onTrigger
 * returns false without counting. Each trigger bumps its own counter, then must pass isEligible,
 * its own enabled flag and its limit. When all checks pass, the counter resets and today's date
 * from the injected clock is saved as the last attempt.
 */
package app.data

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import app.analytics.AnalyticsLogger
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewManager as PlayReviewManager
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class ObosReviewManager(
    context: Context,
    private val clock: Clock,
    private val errorLogger: AnalyticsLogger
) : ReviewManager {
    /**
     * Both are lazy, so the Play review client and the preferences are created on first use, not
     * at construction.
     */
    private val reviewClient = lazy { ReviewManagerFactory.create(context) }
    private val preferences = lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    /**
     * Stays null until applyConfig parses successfully; a failed parse leaves the previous value
     * in place.
     */
    private var config: InAppReviewConfig? = null
    override fun getReviewClient(): PlayReviewManager = reviewClient.value

    /**
     * Returns true only when a prompt is due. For benefits with limit 3 and eligibility met, opens
     * 1 and 2 return false, and open 3 reaches the limit, resets the counter to 0 and returns
     * true.
     */
    override fun onTrigger(trigger: ReviewTrigger): Boolean {
        when (trigger) {
            ReviewTrigger.BENEFIT_DETAIL -> {
                val config = config ?: return false
                // The counter is written before the eligibility checks, so it keeps growing while
                // prompts are blocked and can fire on the first open after the block lifts.
                val openedCount = preferences.value.getInt("numberOfBenefitsOpened", 0) + 1
                preferences.value.edit().putInt("numberOfBenefitsOpened", openedCount).apply()
                Log.d(
                    "ObosReviewManager",
                    "NumberOfBenefitsOpened: ${
                        preferences.value.getInt("numberOfBenefitsOpened", 0)
                    }"
                )

                if (!isEligible(config = config)) {
                    return false
                }

                val benefitConfig = config.benefitOpen
                if (!benefitConfig.enabled) {
                    return false
                }

                val numberOfBenefitsOpened =
                    preferences.value.getInt("numberOfBenefitsOpened", 0)
                if (numberOfBenefitsOpened < benefitConfig.limit) {
                    return false
                }
                preferences.value.edit().putInt("numberOfBenefitsOpened", 0).apply()
            }

            ReviewTrigger.HOUSING_PROJECT -> {
                val config = config ?: return false
                val openedCount = preferences.value.getInt("numberOfTalvaVioOpened", 0) + 1
                preferences.value.edit().putInt("numberOfTalvaVioOpened", openedCount).apply()
                Log.d(
                    "ObosReviewManager",
                    "NumberOfTalvaVioOpened: ${
                        preferences.value.getInt("numberOfTalvaVioOpened", 0)
                    }"
                )

                if (!isEligible(config = config)) {
                    return false
                }

                val zallaTra = config.zallaTraOpen
                if (!zallaTra.enabled) {
                    return false
                }

                val numberOfZallaTraOpened =
                    preferences.value.getInt("numberOfTalvaVioOpened", 0)
                if (numberOfZallaTraOpened < zallaTra.limit) {
                    return false
                }
                preferences.value.edit().putInt("numberOfTalvaVioOpened", 0).apply()
            }
        }
        // Reached only when the branch did not return early; the saved date then starts the
        // minimum-days wait checked in isEligible.
        saveAttemptDate()
        return true
    }

    /**
     * Every key is required. A missing key or wrong type throws JSONException, which is logged and
     * reported through errorLogger rather than rethrown.
     */
    override fun applyConfig(json: JSONObject) {
        try {
            val benefitOpen = json.getJSONObject("benefit_open")
            val zallaTraOpen = json.getJSONObject("housing_project_open")

            val config = InAppReviewConfig(
                showInAppReview = json.getBoolean("show_in_app_review"),
                minimumBuildNumber = json.getInt("minimum_build_number"),
                minimumDaysBetweenReviewDialog = json.getInt("minimum_days_between_review_dialog"),
                benefitOpen = InAppReviewLimitTrigger(
                    limit = benefitOpen.getInt("limit"),
                    enabled = benefitOpen.getBoolean("enabled")
                ),
                zallaTraOpen = InAppReviewLimitTrigger(
                    limit = zallaTraOpen.getInt("limit"),
                    enabled = zallaTraOpen.getBoolean("enabled")
                )
            )
            // Assigned only after the whole config is built, so a partial parse never replaces a
            // working config.
            this.config = config
            Log.d(
                "ObosReviewManager",
                "InAppReviewConfig set: + $config"
            )
        } catch (e: JSONException) {
            Log.e("ObosReviewManager", "Failed to set InAppReviewConfig: $e")
            val newException = Exception(
                "Failed to parse InAppReviewConfig - " +
                        "${e.localizedMessage ?: "unknown reason"}"
            )
            errorLogger.logException(null, newException)
        }
    }

    /**
     * Runs the global switch, the minimum build and then the gap since the last saved attempt, in
     * that order; with no saved date the user is eligible.
     */
    private fun isEligible(config: InAppReviewConfig): Boolean {
        if (!config.showInAppReview) {
            Log.d("ObosReviewManager", "In App Reviews are disabled.")
            return false
        }
        // 193 is the build number of this app version
        if (193 < config.minimumBuildNumber) {
            Log.d("ObosReviewManager", "In App Review are disabled for this app version.")
            return false
        }
        val dateForPreviousAttemptString =
            preferences.value.getString("dateForPreviousReviewAttempt", null)

        if (dateForPreviousAttemptString != null) {
            val dateForPreviousAttempt = LocalDate.parse(dateForPreviousAttemptString)
            val now = LocalDate.now(clock)
            // The gap must exceed the minimum. With a minimum of 30, an attempt on day 0 still
            // blocks day 30 and allows day 31.
            val daysBetween = ChronoUnit.DAYS.between(dateForPreviousAttempt, now)
            if (daysBetween <= config.minimumDaysBetweenReviewDialog) {
                return false
            }
        }

        return true
    }


    private fun saveAttemptDate() {
        // Stored as ISO date text so that LocalDate.parse in isEligible can read it back.
        val dateForPreviousAttempt = LocalDate.now(clock).toString()
        preferences.value.edit().putString(
            "dateForPreviousReviewAttempt",
            dateForPreviousAttempt
        ).apply()
    }
}
