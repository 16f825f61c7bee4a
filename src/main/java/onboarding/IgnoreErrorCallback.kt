/*
 * Exception callback whose invoke discards every exception it receives.
 */
package onboarding

class IgnoreErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Ignore
    }
}
