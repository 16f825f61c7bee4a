package no.talvevex.obosapp.scenes.zallatra.reportinterest

import androidx.navigation.NavDirections
import app.zallatra.reportinterest.ActionToReportInterestFinished

class ZallaTraReportInterestFragmentDirections private constructor() {
    companion object {
        /**
         * The finished screen without a lead error, that is the success state.
         */
        fun navigateToReportInterestSuccess(): NavDirections = ActionToReportInterestFinished(null)
    }
}
