/*
 * Represents failure by wrapping a Throwable in Failure; any value that is not a Failure counts as
 * success, and exceptionOrNull extracts the exception.
 */
package app.util

import java.io.Serializable

class Result<out T> : Serializable {
    companion object {
        fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) {
                value.exception
            } else {
                null
            }
    }
    internal class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
