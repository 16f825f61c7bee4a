/*
 * Holds the arguments of a NavScaffolds.showIconButton call so Compose can re-run it on
 * recomposition, passing the captured changed flags with bit 0 set.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ClickableButtonLambda(
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        NavScaffolds.showIconButton(enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
