/*
 * Marks a popUpTo step as inclusive, so popping also removes the destination that is named.
 */
package app.callbacks2

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveSetter : Function1<PopUpToBuilder, Unit> {
    override fun invoke(po: PopUpToBuilder) {
        po.inclusive = true
    }

}
