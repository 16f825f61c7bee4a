/*
 * Shows or hides the agents section of the fragment from an AgentsState. Empty hides the section;
 * Regular passes the agents and theme to the adapter and shows the section. View changes only run
 * when the fragment has a binding.
 */
package app.obrafen

import android.view.View
import androidx.lifecycle.Observer
import app.bindings.ZallaTraBinding
import no.talvevex.obosapp.scenes.zallatra.AgentsState
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

class AgentsObserver(private val fragment: ZallaTraFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        // A null value or any value that is not an AgentsState makes this cast throw.
        val agentsState = state as AgentsState
        // binding can be null, so each view change is guarded. The adapter updates still run
        // through the nullable adapter.
        val binding = fragment.binding
        when (agentsState) {
            is AgentsState.Empty -> {
                if (binding != null) {
                    binding.agentsSection.visibility = View.GONE
                }
            }
            is AgentsState.Regular -> {
                fragment.agentsAdapter?.apply {
                    agents = agentsState.agents
                    // agents is always replaced, and f() runs for every list, empty or not.
                    notifyDataSetChanged()
                }
                fragment.agentsAdapter?.theme = agentsState.theme
                if (binding != null) {
                    binding.agentsSection.visibility = View.VISIBLE
                }
            }
        }
    }

}
