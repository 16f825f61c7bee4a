/*
 * Callback for Unit results whose invoke ignores the value it receives.
 */
package onboarding

class UnitResultCallback : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Do nothing.
    }
}
