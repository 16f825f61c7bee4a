/*
 * Contract for a review-prompt gate that is configured from JSON, then consulted for each trigger.
 */
package app.data

import com.google.android.play.core.review.ReviewManager as PlayReviewManager
import org.json.JSONObject

interface ReviewManager {
    fun getReviewClient(): PlayReviewManager
    fun onTrigger(trigger: ReviewTrigger): Boolean
    fun applyConfig(json: JSONObject)
}
