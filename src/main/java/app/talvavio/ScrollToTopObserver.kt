/*
 * Ignores whatever value is emitted and scrolls the fragment's list back to its first item, doing
 * nothing when binding is null.
 */
package app.talvavio

import androidx.lifecycle.Observer
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment

class ScrollToTopObserver(
    val fragment: TalvaVioFragment,
) : Observer<Any?> {

    override fun onChanged(scrollToTop: Any?) {
        fragment.binding?.recyclerView?.scrollToPosition(0)
    }
}
