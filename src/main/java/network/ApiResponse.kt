package network

/**
 * What the repositories return for calls whose endpoint answers with no body: the API methods
 * return Unit, and a failed status is thrown, never returned.
 */
typealias ApiResponse = Unit
