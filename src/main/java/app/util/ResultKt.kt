/*
 * Wraps a Throwable as a Result.Failure and rethrows the wrapped exception when given one.
 */
package app.util

internal fun failure(exception: Throwable): Result.Failure = Result.Failure(exception)

internal fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) {
        throw value.exception
    }
}
