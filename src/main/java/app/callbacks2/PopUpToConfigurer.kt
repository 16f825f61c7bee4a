/*
 * Keeps the popUpTo target destination on the back stack instead of popping it.
 */
package app.callbacks2

import androidx.navigation.PopUpToBuilder

class PopUpToConfigurer : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        p1 as PopUpToBuilder
        p1.inclusive = false
    }
}
