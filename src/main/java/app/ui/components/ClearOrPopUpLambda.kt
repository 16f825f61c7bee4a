package app.ui.components

import androidx.navigation.PopUpToBuilder

// Shared lambda: category 0 maps any string to "", any other category marks popUpTo as inclusive.
class ClearOrPopUpLambda(val category: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        if (category == 0) {
            // This cast throws ClassCastException unless the argument is a non-null String.
            it as String
            return ""
        }
        (it as PopUpToBuilder).inclusive = true
        return Unit
    }
}
