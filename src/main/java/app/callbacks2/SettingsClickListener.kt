/*
 * A click listener whose kind picks the fragment and the action. The branches show the preemption
 * abort dialog, toggle analytics tracking in settings, open a confirmation alert from account
 * settings, or clear focus from a filter's price inputs. Each branch casts target, so a fragment
 * of the wrong type throws ClassCastException.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.listeners.ForceUpdateDismissListener
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment
import no.talvevex.obosapp.scenes.profile.settings.accountsettings.AccountSettingsFragment

class SettingsClickListener(val kind: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as PreemptionConfirmBeforeReportFragment).showAbortDialog()
            }
            1 -> {
                target as SettingsFragment
                // needsRefresh is flipped, and its new value is logged as new_value with
                // TOGGLE_TRACKING before the switch changes.
                target.needsRefresh = !target.needsRefresh
                val newValue = target.needsRefresh
                target.logger.logEvent(
                    AnalyticsEvent.TOGGLE_TRACKING,
                    mapOf(
                        "new_value" to newValue
                    )
                )
                // With a null binding, the switch, preference, tracker and collection stay
                // unchanged, although needsRefresh has already flipped and the event is already
                // logged.
                target.binding?.let {
                    // The stored preference, the tracker and Firebase collection all follow the
                    // switch's new checked state. The tracker's opt-out holds the opposite value.
                    it.trackingSwitch.isChecked = !it.trackingSwitch.isChecked
                    target.settingsViewModel.securePrefsWrapper.putBoolean(
                        "analytics_enabled",
                        it.trackingSwitch.isChecked
                    )
                    target.settingsViewModel.apply {
                        tracker.configuration.optOut = !it.trackingSwitch.isChecked
                        analytics.setCollectionEnabled(it.trackingSwitch.isChecked)
                    }
                }
            }
            2 -> {
                target as AccountSettingsFragment
                // The dialog is cancellable. The negative button has no listener, so it only
                // closes the dialog, while the positive button runs ForceUpdateDismissListener
                // kind 0 on this fragment.
                AlertDialog.Builder(target.requireContext(), 2132017516).apply {
                    setTitle(2131951647)
                    setCancelable(true)
                    setMessage(2131951646)
                    setNegativeButton(2131951929, null)
                    setPositiveButton(
                        2131951645,
                        ForceUpdateDismissListener(0, target)
                    )
                }.create().show()
            }
            else -> {
                target as ZallaTraFilterFragment
                target.apply {
                    // Both price inputs lose focus, and any null binding or input is skipped.
                    listOf(includeBinding?.minPriceInput, includeBinding?.maxPriceInput).forEach { it?.clearFocus() }
                }
            }
        }
    }

}
