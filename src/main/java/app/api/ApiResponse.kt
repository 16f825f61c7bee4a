package app.api

/**
 * The result handed to a success callback of a call whose endpoint answers with no body (the API
 * method returns Unit); T is the type of the call it stands for.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ApiResponse<T> = Unit
