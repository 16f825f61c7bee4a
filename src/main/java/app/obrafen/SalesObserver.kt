/*
 * Shows or hides the fragment's events section from a ProjectEventsState. Events makes the views
 * visible and loads the new items into the events adapter. Any value of another type makes the
 * cast throw.
 */
package app.obrafen

import android.view.View
import androidx.lifecycle.Observer
import app.bindings.ZallaTraBinding
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.zallatra.ProjectEventsState

class SalesObserver(private val fragment: ZallaTraFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        val eventsState = state as ProjectEventsState
        val binding = fragment.binding
        when (eventsState) {
            is ProjectEventsState.Empty -> {
                if (binding != null) {
                    // Empty hides only eventsSection; infoText keeps whatever visibility it
                    // already had.
                    binding.eventsSection.visibility = View.GONE
                }
            }
            is ProjectEventsState.Events -> {
                if (binding != null) {
                    // Events shows both infoText and eventsSection.
                    binding.infoText.visibility = View.VISIBLE
                    binding.eventsSection.visibility = View.VISIBLE
                }
                // This runs even when there is no binding, as long as eventsAdapter is not null.
                fragment.eventsAdapter?.apply {
                    items = eventsState.items
                    // The list is refreshed even when items is empty.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
