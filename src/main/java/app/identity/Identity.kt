package app.identity

/**
 * Simple data class holding User/Device Id
 */
data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
)
