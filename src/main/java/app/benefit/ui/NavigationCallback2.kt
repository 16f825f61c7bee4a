/*
 * Callback that either pops the back stack for mode 0 or, for any other mode, navigates to the
 * benefit screen with an empty argument bundle.
 */
package app.benefit.ui

import android.os.Bundle
import androidx.navigation.NavController
import app.R

private class NavigationCallback2(
    private val mode: Int,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> navController.popBackStack()
            else -> {
                val bundle1 = Bundle()
                val destination = navController.currentDestination
                // Navigates only when the current destination defines an action with this id;
                // otherwise, or when there is no current destination, the call does nothing.
                if (destination?.getAction(R.id.benefitFragment) != null) {
                    navController.navigate(
                        R.id.benefitFragment,
                        bundle1,
                        null,
                        null
                    )
                }
            }
        }
    }
}
