package app.ui.actions

import android.content.Context
import app.ui.decoration.EdgeSpacingDecoration
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel

// Runs or supplies one of several fragment actions, chosen by mode.
class FragmentSupplier(val mode: Int, val target: Any) : (() -> Any?) {
    /**
     * The result type depends on mode: Unit, a factory, an Int, a list or whatever fetchTalvaVio
     * returns. Any mode above 5 runs the onboarding sign-in branch.
     */
    override fun invoke() = when (mode) {
        0 -> {
            app.navigation.navController(target as no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment).navigateUp()
            Unit
        }
        1 -> {
            val context = target as Context
            // The review manager falls back to the given context when applicationContext is null.
            com.google.android.play.core.review.ReviewManagerFactory.create(context)
        }
        // Doubles the spacing, so a spacing of 8 gives 16.
        2 -> ((target as EdgeSpacingDecoration).spacing * 2)
        3 -> (target as no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment).viewModel.fetchTalvaVio()
        4 -> (target as no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment).createFilter()
        5 -> {
            val viewModel = (target as SalesAssignmentsViewModel)

            // The order is sort, range, price, purchase model, then rooms. Anything reading this
            // list by index depends on that order.
            listOf(
                viewModel.sortPredicates.value,
                viewModel.rangePredicates.value,
                viewModel.priceFilterPredicates.value,
                viewModel.purchaseModelPredicates.value,
                viewModel.roomPredicates.value,
            )
        }
        else -> {
            val fragment = target as no.talvevex.obosapp.scenes.onboarding.OnboardingFragment
            // The start event is logged before the navigation call is made.
            fragment.logger.logEvent(app.analytics.AnalyticsEvent.ONBOARDING_OBOSID_SIGNIN_START, null)
            app.navigation.navController(fragment).run {
                app.deeplink.AppUtils.navigateIfDestinationExists(
                    this,
                    no.talvevex.obosapp.R.id.startOnboardingAuthenticationFragment,
                )
            }

        }
    }
}
