/*
 * Validator that accepts every string, for fields needing no input check.
 */
package app.ui.components

class AlwaysValidValidator : (String) -> Boolean {
    
    override fun invoke(value: String): Boolean = true
}
