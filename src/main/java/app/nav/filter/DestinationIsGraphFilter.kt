package app.nav.filter

import backstack.NavBackStackEntry
import destinations.ActivityDestination
import destinations.NavGraph

object DestinationIsGraphFilter : (NavBackStackEntry) -> Boolean {
    override fun invoke(navBackStackEntry: NavBackStackEntry): Boolean {
        // An entry whose node has no destination never passes.
        val destination = navBackStackEntry.node().destination() ?: return false
        // Plain activity destinations fail; only graphs whose start destination is an activity
        // pass.
        return destination is NavGraph && destination.startDestination() is ActivityDestination
    }
}
