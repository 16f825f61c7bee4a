/*
 * Builds one identity manager from storage obtained through the configuration's provider. The
 * companion holds a shared map and lock.
 */
package app.identity

import java.util.LinkedHashMap

internal class IdentityRegistry(
    configuration: IdentityConfiguration
) {
    private val identityManager: IdentityManager = IdentityManager(
        configuration.identityStorageProvider.getIdentityStorage(configuration)
    )

    companion object {
        private val instances: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()

        private val lock: Any = Any()
    }
}
