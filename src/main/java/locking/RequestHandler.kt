/*
 * Gives a name to the function type from one P argument to an R result.
 */
package locking

interface RequestHandler<P, R> : (P) -> R
