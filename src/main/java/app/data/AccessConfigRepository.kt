/*
 * Implements AccessConfigSource by forwarding the fetch straight to AccessConfigApi.
 */
package app.data

import no.talvevex.obosapp.api.AccessConfigApi

class AccessConfigRepository(private val api: AccessConfigApi) : AccessConfigSource {
    override suspend fun fetchAccessConfig() = api.fetchAccessConfig()
}
