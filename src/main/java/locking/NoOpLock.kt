package locking

/**
 * A lock that does nothing.
 */
object NoOpLock : Lock
{
	// Both calls return at once, so nothing is ever excluded.
	override fun lock() = Unit
	override fun unlock () = Unit
}
