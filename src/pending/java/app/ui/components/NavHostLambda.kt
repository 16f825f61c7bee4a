/*
 * Holds the arguments of a NavScaffolds.showNavigationIcon call so Compose can re-run it on
 * recomposition, passing the captured changed flags with bit 0 set.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.status.NavController

internal class NavHostLambda(
    private val navController: NavController,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        NavScaffolds.showNavigationIcon(navController, composer, updateChangedFlags(changed or 1))
    }
}
