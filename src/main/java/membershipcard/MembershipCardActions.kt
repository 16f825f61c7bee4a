/*
 * Runs one of three UI actions when invoked as a no-argument function, picking the branch by
 * `kind` and casting `target` to the object that branch needs. Kind 0 refetches the person, kind 1
 * commits a region filter selection and leaves the screen, and any other kind handles the
 * push-notification dialog.
 */
package membershipcard

import android.os.Build
import androidx.navigation.fragment.findNavController
import app.deeplink.OpenSettingsClickListener
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterSelectRegionFragment
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment
import app.person.PersonViewModel

/**
 * `target` must match `kind` (PersonViewModel for 0, ZallaTraFilterSelectRegionFragment for 1,
 * PushDialogFragment otherwise), or the cast throws ClassCastException; every kind other than 0
 * and 1 takes the dialog branch.
 */
class MembershipCardActions(val kind: Int, val target: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as PersonViewModel
                viewModel.fetchPerson(true)
            }
            1 -> {
                val fragment = target as ZallaTraFilterSelectRegionFragment
                val viewModel = fragment.sharedViewModel
                val adapter = fragment.regionAdapter
                // The selected regions and sort preference go into the shared view model before
                // the debouncer is scheduled and the fragment is popped.
                viewModel.updateSelectedRegions(adapter.getSelectedItems())
                viewModel.sortPreference = adapter.getViewState()
                fragment.debouncer.schedule()
                fragment.findNavController().popBackStack()
            }
            else -> {
                val fragment = target as PushDialogFragment
                val isEnabled = fragment.helper.isNotificationsEnabled()
                if (isEnabled) {
                    // API level 33 and above calls declineAndContinue; lower levels open the
                    // settings screen.
                    if (Build.VERSION.SDK_INT >= 33) {
                        fragment.declineAndContinue()
                    } else {
                        fragment.acceptPending = true
                        // The app's notification settings open; onResume continues on return.
                        OpenSettingsClickListener(fragment.helper).onClick(null, 0)
                    }
                } else {
                    // The flag is set before declineAndContinue runs, so that call already sees it
                    // as true.
                    fragment.acceptPending = true
                    fragment.declineAndContinue()
                }
            }
        }
    }
}
