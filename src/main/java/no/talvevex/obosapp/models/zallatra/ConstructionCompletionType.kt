/*
 * Completion categories shown to users: a month name or a season string resource, each with an
 * optional year, a bare year, or move-in ready.
 */
package no.talvevex.obosapp.models.zallatra

import androidx.annotation.StringRes

sealed class ConstructionCompletionType {
    data class Month(val value: String, val year: String?) : ConstructionCompletionType()
    data class Season(@StringRes val value: Int, val year: String?) : ConstructionCompletionType()
    data class Year(val value: String) : ConstructionCompletionType()
    object MoveInReady : ConstructionCompletionType()
}
