/*
 * Receives the document whose row the user tapped in DocumentAdapter.
 */
package app.priceinfo

import no.talvevex.obosapp.models.eltelin.Document

interface OnDocumentClickListener {

    fun onDocumentClick(document: Document)
}
