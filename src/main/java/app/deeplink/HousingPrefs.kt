/*
 * Backs the PermissionState methods with three boolean flags kept in the default
 * SharedPreferences, where each getter reads one flag and each action writes one.
 * requestPermission sets the flag read by isHeaderInfoHidden, openSettings sets the one read by
 * shouldShowRationale, and setLoading writes the one read by isGranted.
 */
package app.deeplink

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class HousingPrefs(context: Context) : PermissionState {

    /**
     * Lazy, so the default SharedPreferences is looked up on the first flag access rather than
     * when the object is built; all three delegates share this one holder.
     */
    private val prefs = lazy { context.preferences }

    private var starredHousingAdInfoDeadlineDismissed by PreferenceBooleanDelegate(prefs, PREF_STARRED_DEADLINE_DISMISSED)
    private var starredHousingAdInfoPushDismissed by PreferenceBooleanDelegate(prefs, PREF_STARRED_PUSH_DISMISSED)
    private var talvaVioLocationInfoDismissed by PreferenceBooleanDelegate(prefs, PREF_LOCATION_INFO_DISMISSED)

    override fun isGranted(): Boolean = starredHousingAdInfoPushDismissed
    override fun shouldShowRationale(): Boolean = starredHousingAdInfoDeadlineDismissed
    override fun isHeaderInfoHidden(): Boolean = talvaVioLocationInfoDismissed

    override fun requestPermission() {
        talvaVioLocationInfoDismissed = true
    }

    override fun openSettings() {
        starredHousingAdInfoDeadlineDismissed = true
    }

    override fun setLoading(value: Boolean) {
        starredHousingAdInfoPushDismissed = value
    }

    companion object {
        private const val PREF_STARRED_DEADLINE_DISMISSED =
            "pref_starred_housing_ad_info_deadline_dismissed"
        private const val PREF_STARRED_PUSH_DISMISSED =
            "pref_starred_housing_ad_info_push_dismissed"
        private const val PREF_LOCATION_INFO_DISMISSED =
            "pref_housing_projects_location_info_dismissed"
    }
}

private val Context.preferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)
