/*
 * Keeps the current identity behind a fair read-write lock and seeds it from storage at
 * construction. An update swaps the value under the write lock. Afterwards, outside the lock and
 * only when the value differs, it saves changed ids (except on the initial load) and notifies a
 * snapshot of the listeners taken under a separate monitor.
 */
package app.identity

import flow.combine.IdentityStorage
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class IdentityManager(
    private val identityStorage: IdentityStorage
) {
    private val lock = ReentrantReadWriteLock(true)

    val identity: Identity
        get() = lock.read {
            this._identity
        }

    private var _identity: Identity = Identity()

    internal val listenersLock: Any = Any()

    internal val listeners: LinkedHashSet<IdentityListener> = LinkedHashSet<IdentityListener>()

    private var initialized: Boolean = false

    init {
        this.updateIdentity(
            identityStorage.load(),
            IdentityUpdateType.Initialized)
    }

    fun updateIdentity(identity: Identity, updateType: IdentityUpdateType) {
        // Captured before the write so the old and new values can be compared afterwards.
        val identity2 = this.identity
        lock.write {
            this._identity = identity
            if (updateType == IdentityUpdateType.Initialized) {
                this.initialized = true
            }
        }
        if (identity != identity2) {
            // Copying under the monitor lets listeners be added or removed during notification
            // without affecting this loop.
            val listeners = synchronized(this.listenersLock) {
                this.listeners.toSet()
            }
            // The initial value came from storage, so it is not written back.
            if (updateType != IdentityUpdateType.Initialized) {
                if (identity.userId != identity2.userId) {
                    identityStorage.saveUserId(identity.userId)
                }
                if (identity.deviceId != identity2.deviceId) {
                    identityStorage.saveDeviceId(identity.deviceId)
                }
            }
            for (listener in listeners) {
                if (identity.userId != identity2.userId) {
                    listener.onUserIdChanged(identity.userId)
                }
                if (identity.deviceId != identity2.deviceId) {
                    listener.onDeviceIdChanged(identity.deviceId)
                }
                listener.onIdentityUpdated(identity, updateType)
            }
        }
    }
}
