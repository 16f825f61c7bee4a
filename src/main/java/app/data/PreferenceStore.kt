/*
 * Key-value storage of strings and booleans, plus two checks on the analytics setting.
 */
package app.data

interface PreferenceStore {
    fun putString(key: String, value: String)
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean
    fun remove(key: String)
    fun hasAnalyticsSetting(): Boolean
    fun isAnalyticsEnabled(): Boolean
}
