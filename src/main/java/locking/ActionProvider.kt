/*
 * Gives a name to the no-argument function type that returns T.
 */
package locking

interface ActionProvider<T> : () -> T
