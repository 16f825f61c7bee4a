/*
 * Reacts to observed values for three fragments, and kind picks both the fragment cast and the
 * reaction. Kind 0 ignores the value and switches the confirm fragment from its report layout to
 * its confirmation view. Kind 1 refreshes the funding evidence list from the report state. Any
 * other kind handles a profile deletion result, either restarting at onboarding or showing an
 * error snackbar. Each branch casts target, and kinds other than 0 also cast value, so an observer
 * must be created with the kind that fits its fragment.
 */
package app.callbacks2

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState
import no.talvevex.obosapp.scenes.profile.settings.accountsettings.AccountSettingsFragment
import app.account.AccountState
import profile.DeleteProfileResult

class ScreenObserver(val target: BaseBindingFragment<*>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PreemptionConfirmBeforeReportFragment
                // The fragment's job is cancelled before the views change, and back navigation is
                // turned off while the confirmation view is shown.
                fragment.job?.cancel(null)
                fragment.reportLayout?.root?.visibility = View.GONE
                fragment.isBackEnabled = false
                fragment.reportLayout?.content?.visibility = View.INVISIBLE
                fragment.binding?.confirmView?.visibility = View.VISIBLE
            }
            1 -> {
                val state = value as ReportPreemptionState
                val fragment = target as PreemptionSelectFundingEvidenceFragment
                // Other ReportPreemptionState values leave the screen unchanged.
                if (state is ReportPreemptionState.AddFundingEvidence) {
                    if (state.fundingEvidences.isEmpty()) {
                        fragment.binding?.emptyText?.let { AppUtils.show(it) }
                    } else {
                        fragment.binding?.emptyText?.let { AppUtils.hide(it) }
                    }
                    fragment.adapter?.let {
                        // The adapter gets a new mutable copy of the list and redraws every row,
                        // not just the rows that changed.
                        it.items = state.fundingEvidences.toMutableList()
                        it.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val result = value as DeleteProfileResult
                val fragment = target as AccountSettingsFragment
                // Only Success and Error have branches, so any other result is ignored.
                when (result) {
                    is AccountState.Success -> {
                        // The delete event is logged before analytics data is reset, so the event
                        // is still sent.
                        fragment.logger.logEvent(AnalyticsEvent.DELETE_PROFILE, null)
                        fragment.logger.analytics.resetAnalyticsData()

                        val intent = Intent(fragment.requireActivity(), OnboardingActivity::class.java)
                        // NEW_TASK with CLEAR_TASK drops the existing back stack, so onboarding
                        // becomes the only activity and back cannot return to the settings
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        fragment.requireActivity().startActivity(intent)
                        // Passing 0 for both animations turns off the transition before the
                        // current activity finishes.
                        fragment.requireActivity().overridePendingTransition(0, 0)
                        fragment.requireActivity().finish()
                    }
                    is AccountState.Error -> {
                        fragment.showSnackbar(
                            fragment.view,
                            fragment.getString(R.string.delete_profile_error_generic),
                            0,
                            false
                        )
                    }
                }
            }
        }
    }
}
