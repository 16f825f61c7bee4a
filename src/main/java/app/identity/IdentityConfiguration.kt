package app.identity

import com.amplitude.common.Logger
import com.amplitude.id.IdentityStorageProvider
import java.io.File

/**
 * Identity configuration.
 */
data class IdentityConfiguration(
    /**
     * The instance name.
     */
    val instanceName: String,
    /**
     * API Key.
     */
    val apiKey: String?,

    /**
     * Experiment API Key.
     */
    val experimentApiKey: String? = null,

    /**
     * Storage provider.
     */
    val identityStorageProvider: IdentityStorageProvider,

    /**
     * The storage directory.
     */
    val storageDirectory: File? = null,

    /**
     * The logger.
     */
    val logger: Logger?
)
