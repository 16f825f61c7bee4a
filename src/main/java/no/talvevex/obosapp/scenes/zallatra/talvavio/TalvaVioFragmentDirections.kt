/*
 * Builds the navigation action that opens the project filter. The companion's factory wraps the
 * search text in a NavDirections whose action id picks the destination and whose arguments carry
 * the text under "queryArgument".
 */
package no.talvevex.obosapp.scenes.zallatra.talvavio

import android.os.Bundle
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R

class TalvaVioFragmentDirections private constructor() {
    /**
     * Opens the project filter over the list; the current search text goes with it.
     */
    data class ActionGoToSortingProjectsFragment(val queryArgument: String) : NavDirections {
        override val actionId: Int
            get() = R.id.actionGoToSortingProjectsFragment

        /**
         * Built anew on every read, so each caller gets a Bundle of its own.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("queryArgument", this.queryArgument)
                return result
            }
    }

    companion object {
        fun actionGoToSortingProjectsFragment(queryArgument: String): NavDirections =
            ActionGoToSortingProjectsFragment(queryArgument)
    }
}
