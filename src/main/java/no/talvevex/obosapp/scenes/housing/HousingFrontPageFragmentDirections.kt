/*
 * Gives the housing front page's two navigation actions as NavDirections that carry only an action
 * id and no arguments, to be passed to a NavController. The private constructor leaves the
 * companion functions as the only way in.
 */
package no.talvevex.obosapp.scenes.housing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R

class HousingFrontPageFragmentDirections private constructor() {
    companion object {
        /**
         * To the pre-emption page.
         */
        fun actionHousingFrontPageFragmentToPropertyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_housingFrontPageFragment_to_propertyFragment)

        /**
         * To the list of housing projects.
         */
        fun actionHousingFrontPageFragmentToProjectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_housingFrontPageFragment_to_projectFragment)
    }
}
