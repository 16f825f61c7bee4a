package app.base

import androidx.navigation.PopUpToBuilder

/**
 * Shared implementation of three small callbacks, selected by [index]:
 * 0 ignores an exception, 1 maps a string to an empty string, and any other
 * value marks a pop-up-to navigation option as inclusive.
 */
class MultiFunction(private val index: Int) : (Any?) -> Any {
    /**
     * A null arg or one of the wrong type for the index makes the cast throw.
     */
    override fun invoke(arg: Any?): Any {
        return when (index) {
            0 -> {
                arg as Exception
                Unit
            }
            1 -> {
                arg as String
                ""
            }
            else -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
        }
    }
}
