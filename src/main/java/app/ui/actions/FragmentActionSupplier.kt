/*
 * Runs the action picked by mode on target, cast to the type that mode expects, and returns the
 * result. Depending on the mode, callers get Unit, a view model factory, a state value, a new
 * callback object or whatever the called method returns. A target of the wrong type for its mode
 * fails with a ClassCastException at the cast. Any mode above 9 declines the push dialog.
 */
package app.ui.actions

import androidx.navigation.navOptions

// Runs or supplies one of several fragment actions, chosen by mode.
class FragmentActionSupplier(val mode: Int, val target: Any) : (() -> Any?) {
    override fun invoke() = when (mode) {
        0 -> {
            app.navigation.navController(target as no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment).navigateUp()
            // Returning Unit here hides the Boolean from navigateUp, so mode 0 gives the caller
            // nothing.
            Unit
        }
        1 -> app.deeplink.AppUtils.navigateIfDestinationExists(
            app.navigation.navController(target as no.talvevex.obosapp.scenes.preemption.PreemptionFragment),
            no.talvevex.obosapp.R.id.preemptionCameraFragment,
        )
        2 -> (target as no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionCameraFragment).defaultViewModelProviderFactory
        3 -> {
            val fragment = target as no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionReportSentFragment
            fragment.logger.logEvent(app.analytics.AnalyticsEvent.PREEMPTION_REGISTER_RECEIPT_CLOSE, null)
            // The close event is logged before navigating. popUpTo with inclusive set to true also
            // removes the preemption navigation graph itself from the back stack.
            app.deeplink.AppUtils.navigateIfDestinationExists(
                app.navigation.navController(fragment),
                no.talvevex.obosapp.R.id.actionPreemptionReportSentToCurrentVisits,
                null,
                navOptions { popUpTo(no.talvevex.obosapp.R.id.preemptionNavigation) { inclusive = true } },
            )
        }
        4 -> (target as app.ui.components.TextFieldDefaults.TextFieldState).clear(false)
        5 -> {
            (target as no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment).reload()
            Unit
        }
        6 -> {
            (target as adapters.HousingEventAdapter.SalesViewHolder).run {
                listener?.onDismiss()
            }
            Unit
        }
        7 -> {
            with(target as no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment) {
                // first() throws NoSuchElementException when no item is selected. The debouncer
                // fires only after the room choice is stored on the view model.
                viewModel.selectedRooms = thirdOptionAdapter.selectedItems().first()
                debouncer.trigger()
            }
        }
        // Mode 8 runs nothing; it only builds and returns a callback from the code 5 and the view
        // model.
        8 -> app.housing.listeners.ErrorMappingCallback(
            5,
            target as no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel,
        )
        9 -> (target as no.talvevex.obosapp.scenes.main.MainActivity).let {
            val resource = it.pelnoTraViewModel.verificationContactStatus.value
            resource
        }
        else -> {
            val fragment = target as no.talvevex.obosapp.scenes.onboarding.PushDialogFragment
            fragment.declineAndContinue()
        }
    }
}
