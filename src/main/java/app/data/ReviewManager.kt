package app.data

import app.data.ReviewManager as PlayReviewManager
import org.json.JSONObject

/**
 * Decides when to ask for an in-app review; onTrigger returns true when it should be shown.
 */
interface ReviewManager {
    fun getReviewClient(): PlayReviewManager
    fun onTrigger(trigger: ReviewTrigger): Boolean
    fun applyConfig(json: JSONObject)
}
