/*
 * Predicate that accepts a back-stack entry only when its destination is a navigation graph whose
 * start node is an activity destination.
 */
package app.nav.filter

import androidx.navigation.ActivityNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph

object DestinationIsGraphFilter : (NavBackStackEntry) -> Boolean {
    override fun invoke(navBackStackEntry: NavBackStackEntry): Boolean {
        val destination = navBackStackEntry.destination
        // If findNode returns null, the is-check is false.
        return destination is NavGraph && destination.findNode(destination.startDestinationId) is ActivityNavigator.Destination
    }
}
