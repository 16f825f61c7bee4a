/*
 * Keeps one AuthState in memory, backed by its JSON under a single preference key; saving and
 * clearing update both copies.
 */
package app.data

import net.openid.appauth.AuthState

class AuthStateStore(private val store: PreferenceStore) {
    private var authState : AuthState? = null

    fun clearAuthState() {
        store.remove("_AUTH_STATE_JSON")
        authState = null
    }

    fun getAuthState(): AuthState {
        (authState)?.let { return it }

        // On a cache miss, stored JSON is deserialized, or else a fresh AuthState is made; either
        // result is cached.
        val readState = store.getString("_AUTH_STATE_JSON")
            ?.let { json -> AuthState.jsonDeserialize(json) }
            ?: AuthState()

        authState = readState
        return readState
    }

    fun saveAuthState(updatedState: AuthState) {
        store.putString("_AUTH_STATE_JSON", updatedState.jsonSerializeString())
        authState = updatedState
    }
}
