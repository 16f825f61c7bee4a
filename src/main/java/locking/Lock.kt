package locking

/**
 * The interface for locks on shared resources.
 */
interface Lock{
	/**
	 * Each lock call should be matched by exactly one later unlock.
	 */
	fun lock()
	fun unlock()
}
