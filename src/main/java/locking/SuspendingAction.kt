/*
 * Gives a name to the no-argument function type returning T; it declares no members.
 */
package locking

interface SuspendingAction<T> : () -> T
