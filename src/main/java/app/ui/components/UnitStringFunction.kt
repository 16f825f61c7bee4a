/*
 * Function object that ignores its string argument and returns Unit.
 */
package app.ui.components

class UnitStringFunction() : (String) -> Unit {
    override fun invoke(it: String): Unit {
        return Unit
    }
}
