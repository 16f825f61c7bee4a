package app.network

/**
 * The result handed to a success callback of an update call whose endpoint answers with no body
 * (the API method returns Unit).
 */
typealias ApiResult = Unit
