/*
 * Two-state outcome of an API call: success or error.
 */
package app.base

sealed class ApiStatus {
    object Success : ApiStatus()

    object Error : ApiStatus()
}
