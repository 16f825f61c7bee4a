/*
 * Predicate that accepts a back-stack entry only when its destination is an activity destination
 * or a navigation graph.
 */
package app.nav.filter

import androidx.navigation.ActivityNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph

object DestinationFilter : (NavBackStackEntry) -> Boolean {
    override fun invoke(navBackStackEntry: NavBackStackEntry): Boolean {
        val destination = navBackStackEntry.destination
        return destination is ActivityNavigator.Destination || destination is NavGraph
    }
}
