/*
 * Gives a name to the function type from P to R; it adds no members.
 */
package locking

interface ResultMapper<P, R> : (P) -> R
