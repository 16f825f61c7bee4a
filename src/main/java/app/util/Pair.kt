/*
 * Holds two values as a serializable data class printed as (first, second).
 */
package app.util

import java.io.Serializable

data class Pair<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
