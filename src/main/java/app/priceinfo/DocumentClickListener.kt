/*
 * Forwards a document row click to the holder's listener, and does nothing when that listener is
 * null.
 */
package app.priceinfo

import android.view.View
import no.talvevex.obosapp.models.eltelin.Document

internal class DocumentClickListener(
    private val adapter: DocumentAdapter.DocumentViewHolder,
    private val document: Document,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onDocumentClick(document)
    }
}
