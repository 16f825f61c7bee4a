/*
 * Runs or returns the result for mode on a target cast to the needed type. Modes 0, 1 and 3 return
 * Unit, mode 2 returns an address state, mode 4 a new callback object and mode 5 the fetchInvoices
 * result. Any higher mode declines the push dialog.
 */
package app.ui.actions

// Runs or supplies one of several fragment actions, chosen by mode.
class FragmentResultSupplier(val mode: Int, val target: Any) : (() -> Any?) {
    override fun invoke() = when (mode) {
        0 -> {
            app.navigation.navController(target as no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment).navigateUp()
            Unit
        }
        1 -> {
            val fragment = target as no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionReportSentFragment
            fragment.logger.logEvent(app.analytics.AnalyticsEvent.PREEMPTION_REGISTER_RECEIPT_CLOSE, null)
            val navController = app.navigation.navController(fragment)
            // With inclusive set to false, the current visits screen stays on the back stack and
            // becomes the shown destination. This happens after the close event is logged.
            navController.popBackStack(no.talvevex.obosapp.R.id.preemptionCurrentVisitsFragment, false)
            Unit
        }
        2 -> (target as app.person.PersonViewModel).addressState
        3 -> {
            (target as zallatra.list.SortOptionAdapter).run {
                // Nothing is reported when selectedItem is null.
                selectedItem?.let {
                    listener.onSelected(it)
                }
            }
            Unit
        }
        // Only builds the callback; nothing runs until the caller uses the returned object.
        4 -> app.callbacks2.ScreenResultCallback(
            5,
            target as no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel,
        )
        5 -> (target as no.talvevex.obosapp.scenes.main.MainActivity).invoiceViewModel.fetchInvoices(false)
        else -> {
            val fragment = target as no.talvevex.obosapp.scenes.onboarding.PushDialogFragment
            fragment.declineAndContinue()
        }
    }
}
