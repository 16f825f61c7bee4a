/*
 * Save, clear and read operations for a single push token.
 */
package app.data

interface PushTokenStore {
    fun savePushToken(pushToken: String)
    fun clearPushToken()
    fun getPushToken(): String?
}
