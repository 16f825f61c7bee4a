/*
 * Stores, reads and clears one push token under a fixed key in the given PreferenceStore.
 */
package app.data

class PushTokenRepository(private val store: PreferenceStore): PushTokenStore {

    override fun savePushToken(pushToken: String) {
        store.putString("_push_token", pushToken)
    }

    override fun clearPushToken() {
        store.remove("_push_token")
    }

    override fun getPushToken(): String? {
        return store.getString("_push_token")
    }
}
