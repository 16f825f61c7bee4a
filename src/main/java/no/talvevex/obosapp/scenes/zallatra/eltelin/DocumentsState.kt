/*
 * Either the non-empty document list with its action theme, or a marker that there are no
 * documents.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

import no.talvevex.obosapp.models.eltelin.Document
import no.talvevex.obosapp.scenes.zallatra.ProjectAction

sealed class DocumentsState {

    data class Regular(
        val documents: List<Document>,
        val theme: ProjectAction
    ) : DocumentsState()

    object DocumentsEmpty : DocumentsState()

}
