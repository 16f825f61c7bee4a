/*
 * Declares a suspending fetch of AccessConfigDto, implemented by AccessConfigRepository.
 */
package app.data

import no.talvevex.obosapp.models.AccessConfigDto

interface AccessConfigSource {
    suspend fun fetchAccessConfig(): AccessConfigDto
}
