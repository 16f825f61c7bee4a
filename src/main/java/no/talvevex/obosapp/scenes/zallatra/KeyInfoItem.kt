/*
 * Rows for the project key-information list, differing in whether headers come as plain strings or
 * string resources; the completion row carries a completion type instead of text.
 */
package no.talvevex.obosapp.scenes.zallatra

import androidx.annotation.StringRes
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.ConstructionCompletionType

@Suppress("MagicNumber")
sealed class KeyInfoItem {
    data class RegularItem(
        val header: String,
        val description: String
    ) : KeyInfoItem()

    data class TwoHeaderItem(
        @StringRes val mainHeaderResId: Int,
        @StringRes val secondHeaderResId: Int,
        val description: String
    ) : KeyInfoItem()

    data class PlannedItem(
        @StringRes val headerResId: Int,
        val description: String
    ) : KeyInfoItem()

    /**
     * The header resource has a default, so callers pass only the completion type.
     */
    data class ConstructionCompletionItem(
        @StringRes val headerResId: Int = R.string.project_completiontype,
        val completionType: ConstructionCompletionType
    ) : KeyInfoItem()
}
