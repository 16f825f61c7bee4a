/*
 * Supplies text for the address field from the current suggestion state, ignoring its String
 * argument. It returns one resource string when suggestions exist and another when none do.
 */
package app.address

import android.content.Context
import app.deeplink.getDataOrNull

final class SuggestionPlaceholderProvider : (String) -> String {
    final val viewModel: SuggestionViewModel
    final val context: Context

    constructor(viewModel: SuggestionViewModel, context: Context) {
        this.viewModel = viewModel
        this.context = context
    }

    override fun invoke(value: String): String {
        // A null or empty collection selects the second string.
        val addresses: Collection<*>? = getDataOrNull(this.viewModel.suggestionState.value) as Collection<*>?
        val result: String = if (addresses != null && !addresses.isEmpty()) {
            this.context.getString(2131951847)
        } else {
            this.context.getString(2131951843)
        }
        return result
    }
}
