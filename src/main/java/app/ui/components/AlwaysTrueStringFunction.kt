/*
 * Function object that accepts every string and always returns true.
 */
package app.ui.components

class AlwaysTrueStringFunction() : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return true
    }
}
