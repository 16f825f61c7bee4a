/*
 * Holds three values as a serializable data class printed as (first, second, third).
 */
package app.util

import java.io.Serializable

data class Triple<A, B, C>(val first: A, val second: B, val third: C) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
