/*
 * Configures navigation to pop the back stack up to and including R.id.nav_graph_profile, using
 * PopUpToInclusiveSetter.
 */
package app.callbacks2

import androidx.navigation.NavOptionsBuilder
import no.talvevex.obosapp.R

class PopUpToNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(R.id.nav_graph_profile, PopUpToInclusiveSetter())
    }
}
