/*
 * Click listener that forwards the wrapped list item's preemption to an optional callback; a null
 * callback makes clicks do nothing.
 */
package app.observers

import android.view.View

import no.talvevex.obosapp.models.Preemption
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionListItem

class PreemptionClickListener(val callback: ((Preemption) -> Unit)?, val preemption: PreemptionListItem.Item) :
    View.OnClickListener {
    override fun onClick(v: View) {
        callback?.invoke(preemption.preemption)
    }
}
