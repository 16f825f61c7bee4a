package app.nav.filter

import backstack.NavBackStackEntry
import destinations.ActivityDestination
import destinations.NavGraph

object DestinationFilter : (NavBackStackEntry) -> Boolean {
    override fun invoke(navBackStackEntry: NavBackStackEntry): Boolean {
        val destination = navBackStackEntry.node().destination() ?: return false
        // Accepts any graph, whatever its start destination, and any activity destination.
        return destination is ActivityDestination || destination is NavGraph
    }
}
