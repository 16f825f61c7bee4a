/*
 * Receives identity updates. The per-id callbacks fire only for ids that actually changed.
 */
package app.identity

import com.amplitude.id.IdentityUpdateType

interface IdentityListener {
    fun onIdentityUpdated(identity: Identity, updateType: IdentityUpdateType)
    fun onUserIdChanged(newId: String?)
    fun onDeviceIdChanged(newId: String?)
}
